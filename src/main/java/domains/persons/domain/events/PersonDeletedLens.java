package domains.persons.domain.events;

import optics.Lens;

public class PersonDeletedLens {

    /**
     * Setting rebuilds the event from the new id alone.
     */
    public static Lens<PersonEvent.PersonDeleted, String> personDeletedId = Lens.of(
            deleted -> deleted.id,
            (deleted, id) -> new PersonEvent.PersonDeleted(id)
    );
}
