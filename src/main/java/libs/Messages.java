/*
 * Message keys for validation and parsing errors, kept as String constants. Interface fields are
 * implicitly public static final, so each is a compile-time constant that annotation attributes
 * can use.
 */
package libs;

public interface Messages {

    String isPositive                    = "error.should.be.positive";
    String isNull                        = "error.not.null";
    String isBlank                       = "error.not.blank";
    String isEmpty                       = "error.not.empty";
    String notFound                      = "error.not.found";
    String patternInvalid                = "error.pattern.invalid";
    String apeCodeInvalid                = "error.ape.code.invalid";

    /**
     * Keys for identifier formats such as INSEE, SIRET, SIREN and RNA codes.
     */
    String inseeCodeInvalid              = "error.insee.code.invalid";
    String siretCodeInvalid              = "error.siret.code.invalid";
    String sirenCodeInvalid              = "error.siren.code.invalid";
    String rnaCodeInvalid                = "error.rna.code.invalid";

    String zipCodeInvalid                = "error.zip.code.invalid";
    String isNegative                    = "error.not.positive";

    /**
     * Keys for numeric bounds, size limits and date checks.
     */
    String minValue                      = "error.min.incorrect";
    String maxValue                      = "error.max.incorrect";
    String maxSizeExceeded               = "error.size.max.exceeded";
    String pastOrPresent                 = "error.dare.past_or_present";

    String jsonParseError                        = "error.json.invalid";

    /**
     * Keys for JSON patch documents that are malformed or fail to apply.
     */
    String jsonPatchInvalid  = "error.jsonpatch.invalid";
    String jsonPatchApplyError  = "error.jsonpatch.apply.error";

    /**
     * Keys for static-list codes that are unknown or do not fit their parent code.
     */
    String staticListCodeInvalid = "error.static.list.code.invalid";
    String staticListDependentFieldsInvalid = "error.static.list.code.dependency.invalid";

}
