/*
 * Converts TradeLink to and from JSON, combining date-time fields with static list values whose
 * format comes from StaticListJsonFormat through $staticList and _staticList. tradeLinkJsonFormat
 * bundles the reader and the writer into one JsonFormat, and both sides use the same thirteen
 * keys.
 */
package domains.shared.infra.json;

import domains.shared.domain.entities.TradeLink;

import fr.maif.json.Json;
import fr.maif.json.JsonFormat;
import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import static domains.staticlists.infra.json.StaticListJsonFormat.$staticList;
import static domains.staticlists.infra.json.StaticListJsonFormat._staticList;
import static fr.maif.json.Json.$;
import static fr.maif.json.JsonRead._isoLocalDateTime;
import static fr.maif.json.JsonRead._nullable;
import static fr.maif.json.JsonRead._opt;
import static fr.maif.json.JsonRead._string;
import static fr.maif.json.JsonWrite.$localdatetime;

public class TradeLinkJsonFormat {

    public static JsonFormat<TradeLink> tradeLinkJsonFormat() {
        // Builds a new pair from tradeLinkRead and tradeLinkWrite each time it is called.
        return JsonFormat.of(tradeLinkRead(), tradeLinkWrite());
    }

    public static JsonWrite<TradeLink> tradeLinkWrite() {
        // Each field is written under the key the reader expects, with static list fields passing
        // through $staticList and date-times through $localdatetime.
        return (TradeLink link) -> Json.obj(
                $("createdAt", link.createdAt, $localdatetime()),
                $("updatedAt", link.updatedAt, $localdatetime()),
                $("resultingCompany", link.resultingCompany, $staticList()),
                $("activity", link.activity),
                $("qualification", link.qualification, $staticList()),
                $("reference", link.reference),
                $("status", link.status, $staticList()),
                $("statusUpdatedAt", link.statusUpdatedAt, $localdatetime()),
                $("referencedAt", link.referencedAt, $localdatetime()),
                $("revocationCause", link.revocationCause, $staticList()),
                $("revocationDate", link.revocationDate, $localdatetime()),
                $("publicContractDeadline", link.publicContractDeadline, $localdatetime()),
                $("damageRouting", link.damageRouting, $staticList())
        );
    }

    public static JsonRead<TradeLink> tradeLinkRead() {
        // createdAt and updatedAt go through _nullable while the other optional fields use _opt,
        // so those two reach the builder in a different form from the _opt fields. activity and
        // reference are read without either wrapper. Each of the thirteen steps reads one key and
        // hands it to a builder setter before build runs.
        return _nullable("createdAt", _isoLocalDateTime(), TradeLink.builder()::createdAt)
                .and(_nullable("updatedAt", _isoLocalDateTime()), TradeLink.TradeLinkBuilder::updatedAt)
                .and(_opt("resultingCompany", _staticList()), TradeLink.TradeLinkBuilder::resultingCompany)
                .and(_staticList("activity"), TradeLink.TradeLinkBuilder::activity)
                .and(_opt("qualification", _staticList()), TradeLink.TradeLinkBuilder::qualification)
                .and(_string("reference"), TradeLink.TradeLinkBuilder::reference)
                .and(_opt("status", _staticList()), TradeLink.TradeLinkBuilder::status)
                .and(_opt("statusUpdatedAt", _isoLocalDateTime()), TradeLink.TradeLinkBuilder::statusUpdatedAt)
                .and(_opt("referencedAt", _isoLocalDateTime()), TradeLink.TradeLinkBuilder::referencedAt)
                .and(_opt("revocationCause", _staticList()), TradeLink.TradeLinkBuilder::revocationCause)
                .and(_opt("revocationDate", _isoLocalDateTime()), TradeLink.TradeLinkBuilder::revocationDate)
                .and(_opt("publicContractDeadline", _isoLocalDateTime()), TradeLink.TradeLinkBuilder::publicContractDeadline)
                .and(_opt("damageRouting", _staticList()), TradeLink.TradeLinkBuilder::damageRouting)
                .map(TradeLink.TradeLinkBuilder::build);
    }
}
