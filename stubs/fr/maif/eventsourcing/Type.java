// Stand-in for the outside library's fr.maif.eventsourcing.Type, written from its callers in this
// repository; only the members they use.
package fr.maif.eventsourcing;

import io.vavr.API;

import java.util.Objects;

/**
 * Identifies a kind of event by a name and a version. The name is the simple name of the event
 * class, so {@code Type.create(HouseholdCreated.class, 1L)} has name "HouseholdCreated" and
 * version 1. Two types are equal when their names and versions are equal.
 *
 * @param <E> the event class
 */
public final class Type<E extends Event> {

    private final Class<E> clazz;
    private final String name;
    private final Long version;

    private Type(Class<E> clazz, String name, Long version) {
        this.clazz = Objects.requireNonNull(clazz, "clazz");
        this.name = Objects.requireNonNull(name, "name");
        this.version = Objects.requireNonNull(version, "version");
    }

    public static <E extends Event> Type<E> create(Class<E> clazz, Long version) {
        return new Type<>(clazz, clazz.getSimpleName(), version);
    }

    public String name() {
        return name;
    }

    public Long version() {
        return version;
    }

    /**
     * A vavr pattern that matches any instance of the event class (null never matches), for use in
     * {@code API.Case(type.pattern(), event -> ...)}.
     */
    public API.Match.Pattern0<E> pattern() {
        return API.Match.Pattern0.of(clazz);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Type<?> other)) {
            return false;
        }
        return name.equals(other.name) && version.equals(other.version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, version);
    }

    @Override
    public String toString() {
        return "Type(" + name + ", " + version + ")";
    }
}
