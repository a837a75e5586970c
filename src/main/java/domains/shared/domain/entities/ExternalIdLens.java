/*
 * Defines a lens per field of ExternalId. Each pairs a getter with a setter that returns a new
 * ExternalId built through the seven-argument constructor from the current values plus the one
 * replaced. The system and id lenses use plain Function getters and take a bare String. The
 * sequence and audit lenses read through GetterOption and their setters take an Option. Because
 * every setter goes through the constructor, the system name is lowercased again on each update,
 * including updates to unrelated fields.
 */
package domains.shared.domain.entities;

import io.vavr.control.Option;

import java.time.LocalDateTime;
import java.util.function.Function;

import optics.GetterOption;
import optics.Lens;
import optics.LensOption;

/**
 * Setting a system of "ABC" with externalIdSystem and reading it back gives "abc", so get after
 * set returns the same value only for lowercase input. Setter arguments are positional. createdBy
 * and updatedBy share a type, as do createdAt and updatedAt, so their order must follow the
 * constructor.
 */
public class ExternalIdLens {
    /**
     * get & set methods for ExternalId system
     */
    public static Lens<ExternalId, String> externalIdSystem = Lens.of((Function<ExternalId, String>) e -> e.system, (ExternalId externalId, String system) ->
        new ExternalId(system, externalId.id, externalId.sequenceNum, externalId.createdAt, externalId.createdBy, externalId.updatedAt, externalId.updatedBy));
    /**
     * get & set methods for ExternalId id
     */
    public static Lens<ExternalId, String> externalIdId = Lens.of((Function<ExternalId, String>) e -> e.id, (ExternalId externalId, String id) ->
        new ExternalId(externalId.system, id, externalId.sequenceNum, externalId.createdAt, externalId.createdBy, externalId.updatedAt, externalId.updatedBy));
    /**
     * get & set methods for ExternalId sequenceNum
     */
    public static LensOption<ExternalId, Long> externalIdSequenceNum = Lens.of((GetterOption<ExternalId, Long>) e -> e.sequenceNum, (ExternalId externalId, Option<Long> sequenceNum) ->
        new ExternalId(externalId.system, externalId.id, sequenceNum, externalId.createdAt, externalId.createdBy, externalId.updatedAt, externalId.updatedBy));
    /**
     * get & set methods for ExternalId createdAt
     */
    public static LensOption<ExternalId, LocalDateTime> externalIdCreatedAt = Lens.of((GetterOption<ExternalId, LocalDateTime>) e -> e.createdAt, (ExternalId externalId, Option<LocalDateTime> createdAt) ->
        new ExternalId(externalId.system, externalId.id, externalId.sequenceNum, createdAt, externalId.createdBy, externalId.updatedAt, externalId.updatedBy));
    /**
     * get & set methods for ExternalId createdBy
     */
    public static LensOption<ExternalId, String> externalIdCreatedBy = Lens.of((GetterOption<ExternalId, String>) e -> e.createdBy, (ExternalId externalId, Option<String> createdBy) ->
        new ExternalId(externalId.system, externalId.id, externalId.sequenceNum, externalId.createdAt, createdBy, externalId.updatedAt, externalId.updatedBy));
    /**
     * get & set methods for ExternalId updatedAt
     */
    public static LensOption<ExternalId, LocalDateTime> externalIdUpdatedAt = Lens.of((GetterOption<ExternalId, LocalDateTime>) e -> e.updatedAt, (ExternalId externalId, Option<LocalDateTime> updatedAt) ->
        new ExternalId(externalId.system, externalId.id, externalId.sequenceNum, externalId.createdAt, externalId.createdBy, updatedAt, externalId.updatedBy));
    /**
     * get & set methods for ExternalId updatedBy
     */
    public static LensOption<ExternalId, String> externalIdUpdatedBy = Lens.of((GetterOption<ExternalId, String>) e -> e.updatedBy, (ExternalId externalId, Option<String> updatedBy) ->
        new ExternalId(externalId.system, externalId.id, externalId.sequenceNum, externalId.createdAt,externalId.createdBy, externalId.updatedAt, updatedBy));
}
