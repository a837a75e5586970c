/*
 * Declares an empty public class with no fields or methods.
 */
package domains.shared.domain.entities;

public class ActualizationLens {

}
