/*
 * Converts Link domain values to and from JSON using the library's JsonRead and JsonWrite
 * combinators. Reading first takes the "type" tag and then hands the whole object to a reader for
 * that variant, which fills a builder field by field and builds the link. Writing matches the
 * runtime Link subtype with Vavr patterns and emits an object that carries the matching tag, so
 * the output can be read back by linkRead. Guardians, nested inside guardianship and trusteeship
 * links, use the same tag-then-dispatch scheme with their own enum. The legal representative tag
 * is accepted on read but no writer emits it, so such links come back as judicial representative
 * links.
 */
package domains.links.infra.json;

import com.fasterxml.jackson.databind.JsonNode;

import domains.links.domain.entities.Guardian;
import domains.links.domain.entities.Link;

import fr.maif.json.JsonFormat;
import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import static domains.links.domain.entities.Link.$GuardianShipLink;
import static domains.links.domain.entities.Link.$InheritageLink;
import static domains.links.domain.entities.Link.$LegalEntityToJudicialRepresentativeLink;
import static domains.links.domain.entities.Link.$LegalEntityToLegalEntityLink;
import static domains.links.domain.entities.Link.$LegalEntityToPersonLegalRepresentativeLink;
import static domains.links.domain.entities.Link.$LegalEntityToPersonLink;
import static domains.links.domain.entities.Link.$TrusteeShipLink;
import static domains.links.infra.json.LinkFormat.GuardianType.*;
import static domains.links.infra.json.LinkFormat.LinkType.*;
import static domains.shared.infra.json.ExternalIdJsonFormat.externalIdJsonFormat;
import static fr.maif.json.Json.$$;
import static fr.maif.json.Json.obj;
import static fr.maif.json.JsonRead.__;
import static fr.maif.json.JsonRead._boolean;
import static fr.maif.json.JsonRead._enum;
import static fr.maif.json.JsonRead._isoLocalDateTime;
import static fr.maif.json.JsonRead._list;
import static fr.maif.json.JsonRead._long;
import static fr.maif.json.JsonRead._nullable;
import static fr.maif.json.JsonRead._opt;
import static fr.maif.json.JsonRead._string;
import static fr.maif.json.JsonRead.caseOf;
import static fr.maif.json.JsonWrite.$boolean;
import static fr.maif.json.JsonWrite.$list;
import static fr.maif.json.JsonWrite.$localdatetime;
import static fr.maif.json.JsonWrite.$string;
import static io.vavr.API.$;
import static io.vavr.API.Case;
import static io.vavr.API.List;
import static io.vavr.API.Match;
import static io.vavr.Predicates.instanceOf;
import static libs.json.JsonReads._stringUuid;

/**
 * Holds only static factories and no instance state; each call builds and returns a new reader,
 * writer or format.
 */
public class LinkFormat {

    /**
     * Tags for the "type" field: linkRead selects a variant reader by these constants, and every
     * writer puts one of them into its output. Renaming or removing a constant changes which tags
     * are accepted or produced.
     */
    public enum LinkType {
        LegalEntityToLegalEntityLink,
        /**
         * Read-only alias: linkRead sends it to the judicial representative reader, and no writer
         * in this class emits it.
         */
        LegalEntityToLegalRepresentativeLink,
        LegalEntityToJudicialRepresentativeLink,
        LegalEntityToPersonLegalRepresentativeLink,
        LegalEntityToPersonLink,
        GuardianShipLink,
        TrusteeShipLink,
        InheritageLink
    }

    /**
     * Pairs linkRead and linkWrite into one format, so reading and writing a link go through the
     * same tag scheme.
     */
    public static JsonFormat<Link> linkFormat() {
        return JsonFormat.of(
                linkRead(),
                linkWrite()
        );
    }

    public static JsonRead<Link> linkRead() {
        // The tag is read first and each case passes the same JSON object to its variant reader,
        // which reads the sibling fields; a tag that no case lists produces no Link. Adding a
        // LinkType constant needs a case here and a writer in linkWrite to be readable and
        // writable.
        return JsonRead.oneOf(
                _enum("type", LinkType.class),
                List(
                        caseOf($(LegalEntityToLegalEntityLink), legalEntityToLegalEntityLinkRead()),
                        // Legal representative links are read as judicial representative links
                        caseOf(
                                $(LegalEntityToLegalRepresentativeLink),
                        legalEntityToJudicialRepresentativeLinkRead()
                        ),
                        caseOf(
                            $(LegalEntityToJudicialRepresentativeLink),
                            legalEntityToJudicialRepresentativeLinkRead()
                        ),
                        caseOf(
                            $(LegalEntityToPersonLegalRepresentativeLink),
                            legalEntityToPersonLegalRepresentativeLinkRead()
                        ),
                        caseOf($(LegalEntityToPersonLink), legalEntityToPersonLinkRead()),
                        caseOf($(GuardianShipLink), guardianShipLinkRead()),
                        caseOf($(TrusteeShipLink), trusteeShipLinkRead()),
                        caseOf($(InheritageLink), inheritageLinkRead())
                )
        );
    }

    public static JsonWrite<Link> linkWrite() {
        // Each Case pairs a Link pattern with the writer for that subtype, so the writer receives
        // the typed link. Vavr's Match throws a MatchError when no case fits, so a Link subtype
        // missing here fails at write time, not at compile time.
        return link -> Match(link).of(
                Case($LegalEntityToLegalEntityLink(), LinkFormat::legalEntityToLegalEntityLinkWrite),
                Case($LegalEntityToJudicialRepresentativeLink(), LinkFormat::legalEntityToJudicialRepresentativeLinkWrite),
                Case($LegalEntityToPersonLegalRepresentativeLink(), LinkFormat::legalEntityToPersonLegalRepresentativeLinkWrite),
                Case($LegalEntityToPersonLink(), LinkFormat::legalEntityToPersonLinkWrite),
                Case($GuardianShipLink(), LinkFormat::guardianShipLinkWrite),
                Case($TrusteeShipLink(), LinkFormat::trusteeShipLinkWrite),
                Case($InheritageLink(), LinkFormat::inheritageLinkWrite)
        );
    }

    public static JsonRead<Link> legalEntityToLegalEntityLinkRead() {
        // Each reader starts from a builder and every .and(...) passes the builder returned by the
        // previous setter to the next one, so order matters only in that all setters run before
        // the final map(build). id, sequenceNum and createdAt go through _nullable and deletedAt
        // through _opt, so they may be absent from the input, while the _string fields must be
        // present. For this variant, legalEntityId, childLegalEntityId and linkNature are
        // required.
        return _nullable("id", _stringUuid(), Link.LegalEntityToLegalEntityLink.builder()::id)
                .and(_nullable("sequenceNum", _long()), Link.LegalEntityToLegalEntityLink.LegalEntityToLegalEntityLinkBuilder::sequenceNum)
                .and(_string("legalEntityId"), Link.LegalEntityToLegalEntityLink.LegalEntityToLegalEntityLinkBuilder::legalEntityId)
                .and(_string("childLegalEntityId"), Link.LegalEntityToLegalEntityLink.LegalEntityToLegalEntityLinkBuilder::childLegalEntityId)
                .and(_string("linkNature"), Link.LegalEntityToLegalEntityLink.LegalEntityToLegalEntityLinkBuilder::linkNature)
                .and(_nullable("createdAt", _isoLocalDateTime()), Link.LegalEntityToLegalEntityLink.LegalEntityToLegalEntityLinkBuilder::createdAt)
                .and(_opt("deletedAt", _isoLocalDateTime()), Link.LegalEntityToLegalEntityLink.LegalEntityToLegalEntityLinkBuilder::deletedAt)
                .and(_list("externalIds", externalIdJsonFormat()), Link.LegalEntityToLegalEntityLink.LegalEntityToLegalEntityLinkBuilder::externalIds)
                .map(Link.LegalEntityToLegalEntityLink.LegalEntityToLegalEntityLinkBuilder::build);
    }

    /**
     * Serves both the legal representative and the judicial representative tags.
     */
    private static JsonRead<Link> legalEntityToJudicialRepresentativeLinkRead() {
        // The representative id is taken from "legalRepresentativeEntityId" when readable,
        // otherwise from "judicialRepresentativeEntityId". For example, an object carrying both
        // keys gets its value from legalRepresentativeEntityId; an object written by
        // legalEntityToJudicialRepresentativeLinkWrite has only the second key and is read through
        // the fallback. representationNature is required.
        return _nullable("id", _stringUuid(), Link.LegalEntityToJudicialRepresentativeLink.builder()::id)
                .and(_nullable("sequenceNum", _long()), Link.LegalEntityToJudicialRepresentativeLink.LegalEntityToJudicialRepresentativeLinkBuilder::sequenceNum)
                .and(_string("legalEntityId"), Link.LegalEntityToJudicialRepresentativeLink.LegalEntityToJudicialRepresentativeLinkBuilder::legalEntityId)
                .and(_string("legalRepresentativeEntityId").orElse(_string("judicialRepresentativeEntityId")), Link.LegalEntityToJudicialRepresentativeLink.LegalEntityToJudicialRepresentativeLinkBuilder::judicialRepresentativeEntityId)
                .and(_string("representationNature"), Link.LegalEntityToJudicialRepresentativeLink.LegalEntityToJudicialRepresentativeLinkBuilder::representationNature)
                .and(_nullable("createdAt", _isoLocalDateTime()), Link.LegalEntityToJudicialRepresentativeLink.LegalEntityToJudicialRepresentativeLinkBuilder::createdAt)
                .and(_opt("deletedAt", _isoLocalDateTime()), Link.LegalEntityToJudicialRepresentativeLink.LegalEntityToJudicialRepresentativeLinkBuilder::deletedAt)
                .and(_list("externalIds", externalIdJsonFormat()), Link.LegalEntityToJudicialRepresentativeLink.LegalEntityToJudicialRepresentativeLinkBuilder::externalIds)
                .map(Link.LegalEntityToJudicialRepresentativeLink.LegalEntityToJudicialRepresentativeLinkBuilder::build);
    }

    private static JsonRead<Link> legalEntityToPersonLegalRepresentativeLinkRead() {
        // Same shape as the other representative reader but the target is a person id, with no
        // fallback key and no nature field; legalEntityId and legalRepresentativePersonId are both
        // required.
        return _nullable("id", _stringUuid(), Link.LegalEntityToPersonLegalRepresentativeLink.builder()::id)
                .and(_nullable("sequenceNum", _long()), Link.LegalEntityToPersonLegalRepresentativeLink.LegalEntityToPersonLegalRepresentativeLinkBuilder::sequenceNum)
                .and(_string("legalEntityId"), Link.LegalEntityToPersonLegalRepresentativeLink.LegalEntityToPersonLegalRepresentativeLinkBuilder::legalEntityId)
                .and(_string("legalRepresentativePersonId"), Link.LegalEntityToPersonLegalRepresentativeLink.LegalEntityToPersonLegalRepresentativeLinkBuilder::legalRepresentativePersonId)
                .and(_nullable("createdAt", _isoLocalDateTime()), Link.LegalEntityToPersonLegalRepresentativeLink.LegalEntityToPersonLegalRepresentativeLinkBuilder::createdAt)
                .and(_opt("deletedAt", _isoLocalDateTime()), Link.LegalEntityToPersonLegalRepresentativeLink.LegalEntityToPersonLegalRepresentativeLinkBuilder::deletedAt)
                .and(_list("externalIds", externalIdJsonFormat()), Link.LegalEntityToPersonLegalRepresentativeLink.LegalEntityToPersonLegalRepresentativeLinkBuilder::externalIds)
                .map(Link.LegalEntityToPersonLegalRepresentativeLink.LegalEntityToPersonLegalRepresentativeLinkBuilder::build);
    }

    public static JsonRead<Link> legalEntityToPersonLinkRead() {
        // Besides the shared fields, reads the optional "main" flag through _nullable, and two
        // lists, "externalIds" and "qualifications", the latter as plain strings. legalEntityId,
        // personId and linkNature are required.
        return _nullable("id", _stringUuid(), Link.LegalEntityToPersonLink.builder()::id)
                .and(_nullable("sequenceNum", _long()), Link.LegalEntityToPersonLink.LegalEntityToPersonLinkBuilder::sequenceNum)
                .and(_string("legalEntityId"), Link.LegalEntityToPersonLink.LegalEntityToPersonLinkBuilder::legalEntityId)
                .and(_string("personId"), Link.LegalEntityToPersonLink.LegalEntityToPersonLinkBuilder::personId)
                .and(_string("linkNature"), Link.LegalEntityToPersonLink.LegalEntityToPersonLinkBuilder::linkNature)
                .and(_nullable("createdAt", _isoLocalDateTime()), Link.LegalEntityToPersonLink.LegalEntityToPersonLinkBuilder::createdAt)
                .and(_opt("deletedAt", _isoLocalDateTime()), Link.LegalEntityToPersonLink.LegalEntityToPersonLinkBuilder::deletedAt)
                .and(_nullable("main", _boolean()), Link.LegalEntityToPersonLink.LegalEntityToPersonLinkBuilder::main)
                .and(_list("externalIds", externalIdJsonFormat()), Link.LegalEntityToPersonLink.LegalEntityToPersonLinkBuilder::externalIds)
                .and(_list("qualifications", _string()), Link.LegalEntityToPersonLink.LegalEntityToPersonLinkBuilder::qualifications)
                .map(Link.LegalEntityToPersonLink.LegalEntityToPersonLinkBuilder::build);
    }

    public static JsonRead<Guardian> guardianRead() {
        // Works on the nested "guardian" object, not the link itself: its own "type" tag picks the
        // person or legal entity reader. Cases are passed directly here rather than wrapped in a
        // List as in linkRead.
        return JsonRead.oneOf(
                _enum("type", GuardianType.class),
                caseOf($(PersonGuardian), personGuardianRead()),
                caseOf($(LegalEntityGuardian), legalEntityGuardianRead())
        );
    }

    public static JsonRead<Guardian> personGuardianRead() {
        // Only guardianId is read; the nested "type" tag has already been consumed by
        // guardianRead's dispatch, so this reader is meant to be called through it.
        return _string("guardianId", Guardian.PersonGuardian.builder()::guardianId)
                .map(Guardian.PersonGuardian.PersonGuardianBuilder::build);
    }

    public static JsonRead<Guardian> legalEntityGuardianRead() {
        // Mirrors personGuardianRead, differing only in the Guardian subtype built from the same
        // guardianId field.
        return _string("guardianId", Guardian.LegalEntityGuardian.builder()::guardianId)
                .map(Guardian.LegalEntityGuardian.LegalEntityGuardianBuilder::build);
    }

    public static JsonRead<Link> guardianShipLinkRead() {
        // "guardian" is read with __ as a nested object through guardianRead, so a guardian with
        // an unknown tag makes the whole link fail to read; personUnderGuardianShipId is required.
        return _nullable("id", _stringUuid(), Link.GuardianShipLink.builder()::id)
                .and(_nullable("sequenceNum", _long()), Link.GuardianShipLink.GuardianShipLinkBuilder::sequenceNum)
                .and(__("guardian", guardianRead()), Link.GuardianShipLink.GuardianShipLinkBuilder::guardian)
                .and(_string("personUnderGuardianShipId"), Link.GuardianShipLink.GuardianShipLinkBuilder::personUnderGuardianShipId)
                .and(_nullable("createdAt", _isoLocalDateTime()), Link.GuardianShipLink.GuardianShipLinkBuilder::createdAt)
                .and(_opt("deletedAt", _isoLocalDateTime()), Link.GuardianShipLink.GuardianShipLinkBuilder::deletedAt)
                .and(_list("externalIds", externalIdJsonFormat()), Link.GuardianShipLink.GuardianShipLinkBuilder::externalIds)
                .map(Link.GuardianShipLink.GuardianShipLinkBuilder::build);
    }

    public static JsonRead<Link> trusteeShipLinkRead() {
        // Same structure as guardianShipLinkRead, including the nested guardian; only the person
        // field name, personUnderTrusteeShipId, and the built subtype differ.
        return _nullable("id", _stringUuid(), Link.TrusteeShipLink.builder()::id)
                .and(_nullable("sequenceNum", _long()), Link.TrusteeShipLink.TrusteeShipLinkBuilder::sequenceNum)
                .and(__("guardian", guardianRead()), Link.TrusteeShipLink.TrusteeShipLinkBuilder::guardian)
                .and(_string("personUnderTrusteeShipId"), Link.TrusteeShipLink.TrusteeShipLinkBuilder::personUnderTrusteeShipId)
                .and(_nullable("createdAt", _isoLocalDateTime()), Link.TrusteeShipLink.TrusteeShipLinkBuilder::createdAt)
                .and(_opt("deletedAt", _isoLocalDateTime()), Link.TrusteeShipLink.TrusteeShipLinkBuilder::deletedAt)
                .and(_list("externalIds", externalIdJsonFormat()), Link.TrusteeShipLink.TrusteeShipLinkBuilder::externalIds)
                .map(Link.TrusteeShipLink.TrusteeShipLinkBuilder::build);
    }

    public static JsonRead<Link> inheritageLinkRead() {
        // "from" is read through __ with a string reader and "to" through _string; both are
        // required strings, and the remaining fields follow the shared optional pattern.
        return _nullable("id", _stringUuid(), Link.InheritageLink.builder()::id)
                .and(_nullable("sequenceNum", _long()), Link.InheritageLink.InheritageLinkBuilder::sequenceNum)
                .and(__("from", _string()), Link.InheritageLink.InheritageLinkBuilder::from)
                .and(_string("to"), Link.InheritageLink.InheritageLinkBuilder::to)
                .and(_nullable("createdAt", _isoLocalDateTime()), Link.InheritageLink.InheritageLinkBuilder::createdAt)
                .and(_opt("deletedAt", _isoLocalDateTime()), Link.InheritageLink.InheritageLinkBuilder::deletedAt)
                .and(_list("externalIds", externalIdJsonFormat()), Link.InheritageLink.InheritageLinkBuilder::externalIds)
                .map(Link.InheritageLink.InheritageLinkBuilder::build);
    }

    public static JsonNode legalEntityToLegalEntityLinkWrite(Link.LegalEntityToLegalEntityLink link) {
        // Every writer starts with id and the type constant for its own variant, so the output
        // selects the same reader in linkRead; date fields go through $localdatetime and lists
        // through $list with the element writer.
        return obj(
                $$("id", link.id),
                $$("type", LegalEntityToLegalEntityLink),
                $$("sequenceNum", link.sequenceNum),
                $$("legalEntityId", link.legalEntityId),
                $$("childLegalEntityId", link.childLegalEntityId),
                $$("linkNature", link.linkNature),
                $$("createdAt", link.createdAt, $localdatetime()),
                $$("deletedAt", link.deletedAt, $localdatetime()),
                $$("externalIds", link.externalIds, $list(externalIdJsonFormat()))
        );
    }

    private static JsonNode legalEntityToJudicialRepresentativeLinkWrite(Link.LegalEntityToJudicialRepresentativeLink link) {
        // Emits only "judicialRepresentativeEntityId", which the reader accepts through its
        // fallback after trying "legalRepresentativeEntityId".
        return obj(
                $$("id", link.id),
                $$("type", LegalEntityToJudicialRepresentativeLink),
                $$("sequenceNum", link.sequenceNum),
                $$("legalEntityId", link.legalEntityId),
                $$("judicialRepresentativeEntityId", link.judicialRepresentativeEntityId),
                $$("representationNature", link.representationNature),
                $$("createdAt", link.createdAt, $localdatetime()),
                $$("deletedAt", link.deletedAt, $localdatetime()),
                $$("externalIds", link.externalIds, $list(externalIdJsonFormat()))
        );
    }

    private static JsonNode legalEntityToPersonLegalRepresentativeLinkWrite(Link.LegalEntityToPersonLegalRepresentativeLink link) {
        // Writes the same keys that legalEntityToPersonLegalRepresentativeLinkRead reads, with no
        // nature field.
        return obj(
                $$("id", link.id),
                $$("type", LegalEntityToPersonLegalRepresentativeLink),
                $$("sequenceNum", link.sequenceNum),
                $$("legalEntityId", link.legalEntityId),
                $$("legalRepresentativePersonId", link.legalRepresentativePersonId),
                $$("createdAt", link.createdAt, $localdatetime()),
                $$("deletedAt", link.deletedAt, $localdatetime()),
                $$("externalIds", link.externalIds, $list(externalIdJsonFormat()))
        );
    }

    public static JsonNode legalEntityToPersonLinkWrite(Link.LegalEntityToPersonLink link) {
        // Writes "main" with $boolean and "qualifications" as a list of strings, matching the two
        // extra fields its reader accepts.
        return obj(
                $$("id", link.id),
                $$("type", LegalEntityToPersonLink),
                $$("sequenceNum", link.sequenceNum),
                $$("legalEntityId", link.legalEntityId),
                $$("personId", link.personId),
                $$("linkNature", link.linkNature),
                $$("createdAt", link.createdAt, $localdatetime()),
                $$("deletedAt", link.deletedAt, $localdatetime()),
                $$("main", link.main, $boolean()),
                $$("externalIds", link.externalIds, $list(externalIdJsonFormat())),
                $$("qualifications", link.qualifications, $list($string()))
        );
    }
        /**
         * The guardian is written through guardianWrite, producing a nested object with its own
         * type tag that guardianRead dispatches on when read back.
         */
        public static JsonNode guardianShipLinkWrite(Link.GuardianShipLink link) {
        return obj(
                $$("id", link.id),
                $$("type", GuardianShipLink),
                $$("sequenceNum", link.sequenceNum),
                $$("guardian", link.guardian, guardianWrite()),
                $$("personUnderGuardianShipId", link.personUnderGuardianShipId),
                $$("createdAt", link.createdAt, $localdatetime()),
                $$("deletedAt", link.deletedAt, $localdatetime()),
                $$("externalIds", link.externalIds, $list(externalIdJsonFormat()))
        );
    }

    public static JsonNode trusteeShipLinkWrite(Link.TrusteeShipLink link) {
        // Same layout as guardianShipLinkWrite apart from the tag and personUnderTrusteeShipId.
        return obj(
                $$("id", link.id),
                $$("type", TrusteeShipLink),
                $$("sequenceNum", link.sequenceNum),
                $$("guardian", link.guardian, guardianWrite()),
                $$("personUnderTrusteeShipId", link.personUnderTrusteeShipId),
                $$("createdAt", link.createdAt, $localdatetime()),
                $$("deletedAt", link.deletedAt, $localdatetime()),
                $$("externalIds", link.externalIds, $list(externalIdJsonFormat()))
        );
    }

    public static JsonNode inheritageLinkWrite(Link.InheritageLink link) {
        // Writes "from" and "to" as given, the two keys inheritageLinkRead requires.
        return obj(
                $$("id", link.id),
                $$("type", InheritageLink),
                $$("sequenceNum", link.sequenceNum),
                $$("from", link.from),
                $$("to", link.to),
                $$("createdAt", link.createdAt, $localdatetime()),
                $$("deletedAt", link.deletedAt, $localdatetime()),
                $$("externalIds", link.externalIds, $list(externalIdJsonFormat()))
        );
    }

    /**
     * Tags for the nested guardian object's "type" field, read by guardianRead and written by
     * guardianWrite; renaming a constant changes the accepted and produced tags.
     */
    public enum GuardianType {
        PersonGuardian,
        LegalEntityGuardian
    }

    public static JsonWrite<Guardian> guardianWrite() {
        // Matches on the runtime class with instanceOf; each branch writes the matching
        // GuardianType tag and guardianId, the only two keys guardianRead uses. A Guardian of any
        // other class makes Vavr's Match throw a MatchError.
        return guardian -> Match(guardian).of(
                Case($(instanceOf(Guardian.PersonGuardian.class)), g -> obj(
                        $$("type", GuardianType.PersonGuardian),
                        $$("guardianId", g.guardianId)
                )),
                Case($(instanceOf(Guardian.LegalEntityGuardian.class)), g -> obj(
                        $$("type", GuardianType.LegalEntityGuardian),
                        $$("guardianId", g.guardianId)
                ))
        );
    }
}
