// Stand-in for the outside library's fr.maif.eventsourcing.State, written from its callers in this
// repository; only the members they use.
package fr.maif.eventsourcing;

/**
 * The state of an event-sourced entity, which remembers the sequence number of the last event
 * applied to it.
 *
 * @param <S> the implementing state type
 */
public interface State<S> {

    /**
     * Sequence number of the last applied event; may be null for a state never stored.
     */
    Long sequenceNum();

    /**
     * A copy of this state carrying the given sequence number; the receiver is not changed.
     */
    S withSequenceNum(Long sequenceNum);
}
