/*
 * Defines one lens per field of ProductToTheCompetingCompany, so that a single field can be read
 * or replaced without mutating the entity. Each lens pairs a getter that reads the public field
 * with a setter that calls the eight-argument constructor, passing the new value in its own slot
 * and copying the other seven from the source. Mandatory fields get a plain Lens. The
 * Option-valued annualFee, comment and dueDate get a LensOption, whose getter and setter work on
 * the whole Option. The setters pass arguments by position, so they depend on the constructor's
 * parameter order: createdAt, updatedAt, type, subtype, competingCompany, annualFee, comment,
 * dueDate.
 */
package domains.persons.domain.entities;

import io.vavr.control.Option;

import java.time.LocalDateTime;
import java.util.function.Function;

import optics.GetterOption;
import optics.Lens;
import optics.LensOption;

public class ProductToTheCompetingCompanyLens {
    
    /**
     * Setter puts the new createdAt in the first constructor slot and copies the rest, so set(p,
     * t) returns a new entity that differs from p only in createdAt, while p itself is left as it
     * was.
     */
    public static Lens<ProductToTheCompetingCompany, LocalDateTime> productToTheCompetingCompanyCreatedAt = 
        Lens.of(
            (Function<ProductToTheCompetingCompany, LocalDateTime>) productToTheCompetingCompany -> productToTheCompetingCompany.createdAt,
            (ProductToTheCompetingCompany productToTheCompetingCompany, LocalDateTime createdAt) -> new ProductToTheCompetingCompany(
                createdAt,
                productToTheCompetingCompany.updatedAt,
                productToTheCompetingCompany.type,
                productToTheCompetingCompany.subtype,
                productToTheCompetingCompany.competingCompany,
                productToTheCompetingCompany.annualFee,
                productToTheCompetingCompany.comment,
                productToTheCompetingCompany.dueDate
            )
            );
    
    /**
     * Same pattern with updatedAt in the second slot; the created timestamp and every other field
     * are carried over from the source unchanged.
     */
    public static Lens<ProductToTheCompetingCompany, LocalDateTime> productToTheCompetingCompanyUpdatedAt = 
        Lens.of(
            (Function<ProductToTheCompetingCompany, LocalDateTime>) productToTheCompetingCompany -> productToTheCompetingCompany.updatedAt,
            (ProductToTheCompetingCompany productToTheCompetingCompany, LocalDateTime updatedAt) -> new ProductToTheCompetingCompany(
                productToTheCompetingCompany.createdAt,
                updatedAt,
                productToTheCompetingCompany.type,
                productToTheCompetingCompany.subtype,
                productToTheCompetingCompany.competingCompany,
                productToTheCompetingCompany.annualFee,
                productToTheCompetingCompany.comment,
                productToTheCompetingCompany.dueDate
            )
            );
    
    /**
     * type, subtype and competingCompany are all Strings, so if two of them were swapped in the
     * setter's argument list the code would still compile and quietly store values in the wrong
     * field; the new value belongs in the third slot here.
     */
    public static Lens<ProductToTheCompetingCompany, String> productToTheCompetingCompanyType = 
        Lens.of(
            (Function<ProductToTheCompetingCompany, String>) productToTheCompetingCompany -> productToTheCompetingCompany.type,
            (ProductToTheCompetingCompany productToTheCompetingCompany, String type) -> new ProductToTheCompetingCompany(
                productToTheCompetingCompany.createdAt,
                productToTheCompetingCompany.updatedAt,
                type,
                productToTheCompetingCompany.subtype,
                productToTheCompetingCompany.competingCompany,
                productToTheCompetingCompany.annualFee,
                productToTheCompetingCompany.comment,
                productToTheCompetingCompany.dueDate
            )
            );
    
    /**
     * subtype goes in the fourth slot; type and competingCompany are copied around it, and both
     * have the same String type as subtype.
     */
    public static Lens<ProductToTheCompetingCompany, String> productToTheCompetingCompanySubtype = 
        Lens.of(
            (Function<ProductToTheCompetingCompany, String>) productToTheCompetingCompany -> productToTheCompetingCompany.subtype,
            (ProductToTheCompetingCompany productToTheCompetingCompany, String subtype) -> new ProductToTheCompetingCompany(
                productToTheCompetingCompany.createdAt,
                productToTheCompetingCompany.updatedAt,
                productToTheCompetingCompany.type,
                subtype,
                productToTheCompetingCompany.competingCompany,
                productToTheCompetingCompany.annualFee,
                productToTheCompetingCompany.comment,
                productToTheCompetingCompany.dueDate
            )
            );
    
    /**
     * competingCompany goes in the fifth slot, the last of the three String arguments that sit
     * next to each other.
     */
    public static Lens<ProductToTheCompetingCompany, String> productToTheCompetingCompanyCompetingCompany = 
        Lens.of(
            (Function<ProductToTheCompetingCompany, String>) productToTheCompetingCompany -> productToTheCompetingCompany.competingCompany,
            (ProductToTheCompetingCompany productToTheCompetingCompany, String competingCompany) -> new ProductToTheCompetingCompany(
                productToTheCompetingCompany.createdAt,
                productToTheCompetingCompany.updatedAt,
                productToTheCompetingCompany.type,
                productToTheCompetingCompany.subtype,
                competingCompany,
                productToTheCompetingCompany.annualFee,
                productToTheCompetingCompany.comment,
                productToTheCompetingCompany.dueDate
            )
            );
    
    /**
     * LensOption because annualFee is stored as Option<Integer>: the getter, cast to GetterOption,
     * returns that Option unchanged, and the setter stores the Option it is given, so passing
     * Option.none() clears the fee.
     */
    public static LensOption<ProductToTheCompetingCompany, Integer> productToTheCompetingCompanyAnnualFee = 
        Lens.of(
            (GetterOption<ProductToTheCompetingCompany, Integer>) productToTheCompetingCompany -> productToTheCompetingCompany.annualFee,
            (ProductToTheCompetingCompany productToTheCompetingCompany, Option<Integer> annualFee) -> new ProductToTheCompetingCompany(
                productToTheCompetingCompany.createdAt,
                productToTheCompetingCompany.updatedAt,
                productToTheCompetingCompany.type,
                productToTheCompetingCompany.subtype,
                productToTheCompetingCompany.competingCompany,
                annualFee,
                productToTheCompetingCompany.comment,
                productToTheCompetingCompany.dueDate
            )
            );
    
    /**
     * Works like the fee lens, with the comment Option in the seventh slot; an empty Option
     * removes the comment, and a present one replaces it.
     */
    public static LensOption<ProductToTheCompetingCompany, String> productToTheCompetingCompanyComment = 
        Lens.of(
            (GetterOption<ProductToTheCompetingCompany, String>) productToTheCompetingCompany -> productToTheCompetingCompany.comment,
            (ProductToTheCompetingCompany productToTheCompetingCompany, Option<String> comment) -> new ProductToTheCompetingCompany(
                productToTheCompetingCompany.createdAt,
                productToTheCompetingCompany.updatedAt,
                productToTheCompetingCompany.type,
                productToTheCompetingCompany.subtype,
                productToTheCompetingCompany.competingCompany,
                productToTheCompetingCompany.annualFee,
                comment,
                productToTheCompetingCompany.dueDate
            )
            );
    
    /**
     * dueDate sits in the last constructor slot; getting returns the stored Option<LocalDateTime>,
     * and setting replaces it whole, whether it is present or empty.
     */
    public static LensOption<ProductToTheCompetingCompany, LocalDateTime> productToTheCompetingCompanyDueDate = 
        Lens.of(
            (GetterOption<ProductToTheCompetingCompany, LocalDateTime>) productToTheCompetingCompany -> productToTheCompetingCompany.dueDate,
            (ProductToTheCompetingCompany productToTheCompetingCompany, Option<LocalDateTime> dueDate) -> new ProductToTheCompetingCompany(
                productToTheCompetingCompany.createdAt,
                productToTheCompetingCompany.updatedAt,
                productToTheCompetingCompany.type,
                productToTheCompetingCompany.subtype,
                productToTheCompetingCompany.competingCompany,
                productToTheCompetingCompany.annualFee,
                productToTheCompetingCompany.comment,
                dueDate
            )
            );
    
    
}
