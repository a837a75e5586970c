/*
 * Provides get and set lenses for the two fields of ExternalIdResume; each setter builds a new
 * instance through its constructor.
 */
package domains.shared.domain.entities;

import java.util.function.Function;

import optics.Lens;

/**
 * Setting system goes through the constructor, which lowercases it, so "ABC" reads back as "abc".
 */
public class ExternalIdResumeLens {
    /**
     * get & set methods for ExternalIdResume system
     */
    public static Lens<ExternalIdResume, String> externalIdResumeSystem = Lens.of((Function<ExternalIdResume, String>) e -> e.system, (ExternalIdResume externalIdResume, String system) ->
        new ExternalIdResume(system, externalIdResume.id));
    /**
     * get & set methods for ExternalIdResume id
     */
    public static Lens<ExternalIdResume, String> externalIdResumeId = Lens.of((Function<ExternalIdResume, String>) e -> e.id, (ExternalIdResume externalIdResume, String id) ->
        new ExternalIdResume(externalIdResume.system, id));
}
