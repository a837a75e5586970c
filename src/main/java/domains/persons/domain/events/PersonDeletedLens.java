/*
 * Gives a get-and-set lens on the id of the PersonDeleted event.
 */
package domains.persons.domain.events;

import java.util.function.Function;
import optics.Lens;

public class PersonDeletedLens {

    /**
     * The setter builds a new event from the id alone.
     */
    public static Lens<PersonEvent.PersonDeleted, String> personDeletedId = Lens.of(
            (Function<PersonEvent.PersonDeleted, String>) deleted -> deleted.id,
            (deleted, id) -> new PersonEvent.PersonDeleted(id)
    );
}
