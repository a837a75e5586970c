// Stand-in for the outside library's fr.maif.eventsourcing.Event, written from its callers in this
// repository; only the members they use.
package fr.maif.eventsourcing;

/**
 * An event of an event-sourced entity.
 */
public interface Event {

    /**
     * The event's type: its name and version, as stored next to the event's JSON. Implementations
     * narrow the return type to their own {@code Type<SomeEvent>}.
     */
    Type<?> type();

    /**
     * Id of the entity the event belongs to.
     */
    String entityId();
}
