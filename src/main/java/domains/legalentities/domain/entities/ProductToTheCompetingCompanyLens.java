/*
 * Static lenses over all eight ProductToTheCompetingCompany fields. Each setter returns a new
 * instance by calling the eight-argument constructor with one argument swapped and the rest copied
 * from the source. Arguments are positional, so adding, removing or reordering a constructor
 * parameter means editing every setter here.
 */
package domains.legalentities.domain.entities;

import java.time.LocalDateTime;
import java.util.function.Function;

import optics.GetterOption;
import optics.Lens;
import optics.LensOption;

public class ProductToTheCompetingCompanyLens {
    /**
     * createdAt and updatedAt share a type, so swapping them in any setter still compiles; keep
     * createdAt first. Setting null gives the current time through the constructor default.
     */
    public static Lens<ProductToTheCompetingCompany, LocalDateTime> productToTheCompetingCompanyCreatedAt
            = Lens.of(
            (Function<ProductToTheCompetingCompany, LocalDateTime>) productToTheCompetingCompany -> productToTheCompetingCompany.createdAt,
            (productToTheCompetingCompany, time) ->
                    new ProductToTheCompetingCompany(
                            time,
                            productToTheCompetingCompany.updatedAt,
                            productToTheCompetingCompany.type,
                            productToTheCompetingCompany.subtype,
                            productToTheCompetingCompany.competingCompany,
                            productToTheCompetingCompany.annualFee,
                            productToTheCompetingCompany.comment,
                            productToTheCompetingCompany.dueDate));
    /**
     * Only the second argument changes: setting updatedAt on an object whose createdAt is
     * yesterday keeps yesterday as createdAt, and the source object keeps its old updatedAt.
     */
    public static Lens<ProductToTheCompetingCompany, LocalDateTime> productToTheCompetingCompanyUpdatedAt
            = Lens.of(
            (Function<ProductToTheCompetingCompany, LocalDateTime>) productToTheCompetingCompany -> productToTheCompetingCompany.updatedAt,
            (productToTheCompetingCompany, time) ->
                    new ProductToTheCompetingCompany(
                            productToTheCompetingCompany.createdAt,
                            time,
                            productToTheCompetingCompany.type,
                            productToTheCompetingCompany.subtype,
                            productToTheCompetingCompany.competingCompany,
                            productToTheCompetingCompany.annualFee,
                            productToTheCompetingCompany.comment,
                            productToTheCompetingCompany.dueDate));
    /**
     * type, subtype and competingCompany are all Strings in adjacent positions, so misordering
     * them compiles silently. The constructor does no checking, so a type set here is only tested
     * against its static list when validation runs.
     */
    public static Lens<ProductToTheCompetingCompany, String> productToTheCompetingCompanyType
            = Lens.of(
            (Function<ProductToTheCompetingCompany, String>) productToTheCompetingCompany -> productToTheCompetingCompany.type,
            (productToTheCompetingCompany, type) ->
                    new ProductToTheCompetingCompany(
                            productToTheCompetingCompany.createdAt,
                            productToTheCompetingCompany.updatedAt,
                            type,
                            productToTheCompetingCompany.subtype,
                            productToTheCompetingCompany.competingCompany,
                            productToTheCompetingCompany.annualFee,
                            productToTheCompetingCompany.comment,
                            productToTheCompetingCompany.dueDate));
    /**
     * Replacing the subtype does not touch type, so a caller changing one of the pair must set the
     * other if the lists depend on each other.
     */
    public static Lens<ProductToTheCompetingCompany, String> productToTheCompetingCompanySubtype
            = Lens.of(
            (Function<ProductToTheCompetingCompany, String>) productToTheCompetingCompany -> productToTheCompetingCompany.subtype,
            (productToTheCompetingCompany, subtype) ->
                    new ProductToTheCompetingCompany(
                            productToTheCompetingCompany.createdAt,
                            productToTheCompetingCompany.updatedAt,
                            productToTheCompetingCompany.type,
                            subtype,
                            productToTheCompetingCompany.competingCompany,
                            productToTheCompetingCompany.annualFee,
                            productToTheCompetingCompany.comment,
                            productToTheCompetingCompany.dueDate));
    /**
     * Any string, null included, can be set here, since the field carries no validation
     * annotation.
     */
    public static Lens<ProductToTheCompetingCompany, String> productToTheCompetingCompanyCompetingCompany
            = Lens.of(
            (Function<ProductToTheCompetingCompany, String>) productToTheCompetingCompany -> productToTheCompetingCompany.competingCompany,
            (productToTheCompetingCompany, competingCompany) ->
                    new ProductToTheCompetingCompany(
                            productToTheCompetingCompany.createdAt,
                            productToTheCompetingCompany.updatedAt,
                            productToTheCompetingCompany.type,
                            productToTheCompetingCompany.subtype,
                            competingCompany,
                            productToTheCompetingCompany.annualFee,
                            productToTheCompetingCompany.comment,
                            productToTheCompetingCompany.dueDate));
    public static LensOption<ProductToTheCompetingCompany, Integer> productToTheCompetingCompanyAnnualFee
            = Lens.of(
            (GetterOption<ProductToTheCompetingCompany, Integer>) productToTheCompetingCompany -> productToTheCompetingCompany.annualFee,
            (productToTheCompetingCompany, annualFee) ->
                    new ProductToTheCompetingCompany(
                            productToTheCompetingCompany.createdAt,
                            productToTheCompetingCompany.updatedAt,
                            productToTheCompetingCompany.type,
                            productToTheCompetingCompany.subtype,
                            productToTheCompetingCompany.competingCompany,
                            annualFee,
                            productToTheCompetingCompany.comment,
                            productToTheCompetingCompany.dueDate));
    /**
     * An empty Option clears the comment; other fields are copied unchanged from the source
     * object.
     */
    public static LensOption<ProductToTheCompetingCompany, String> productToTheCompetingCompanyComment
            = Lens.of(
            (GetterOption<ProductToTheCompetingCompany, String>) productToTheCompetingCompany -> productToTheCompetingCompany.comment,
            (productToTheCompetingCompany, comment) ->
                    new ProductToTheCompetingCompany(
                            productToTheCompetingCompany.createdAt,
                            productToTheCompetingCompany.updatedAt,
                            productToTheCompetingCompany.type,
                            productToTheCompetingCompany.subtype,
                            productToTheCompetingCompany.competingCompany,
                            productToTheCompetingCompany.annualFee,
                            comment,
                            productToTheCompetingCompany.dueDate));
    /**
     * Setting an empty Option removes the due date; unlike the timestamps, it is not defaulted to
     * the current time.
     */
    public static LensOption<ProductToTheCompetingCompany, LocalDateTime> productToTheCompetingCompanyDueDate
            = Lens.of(
            (GetterOption<ProductToTheCompetingCompany, LocalDateTime>) productToTheCompetingCompany -> productToTheCompetingCompany.dueDate,
            (productToTheCompetingCompany, dueDate) ->
                    new ProductToTheCompetingCompany(
                            productToTheCompetingCompany.createdAt,
                            productToTheCompetingCompany.updatedAt,
                            productToTheCompetingCompany.type,
                            productToTheCompetingCompany.subtype,
                            productToTheCompetingCompany.competingCompany,
                            productToTheCompetingCompany.annualFee,
                            productToTheCompetingCompany.comment,
                            dueDate));
}
