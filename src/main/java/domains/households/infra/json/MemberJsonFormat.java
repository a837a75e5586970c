/*
 * Maps a household Member to JSON and back, for the "members" list of a household. External id
 * summaries and trade links each use one JsonFormat for both directions, while static list values
 * go through StaticListJsonFormat.
 */
package domains.households.infra.json;

import domains.households.domain.entities.Member;
import domains.shared.infra.json.ExternalIdResumeJsonFormat;
import domains.shared.infra.json.TradeLinkJsonFormat;
import domains.staticlists.infra.json.StaticListJsonFormat;

import fr.maif.json.Json;
import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import java.time.format.DateTimeFormatter;

import static fr.maif.json.JsonRead.*;
import static fr.maif.json.JsonWrite.*;

public class MemberJsonFormat {

  public static JsonWrite<Member> memberWrite() {
    return member -> Json.obj(
      Json.$$("personId", member.personId),
      Json.$$("firstName", member.firstName),
      Json.$$("lastName", member.lastName),
      Json.$$("externalIds", member.externalIds, $list(ExternalIdResumeJsonFormat.externalIdJsonFormat())),
      Json.$$("tradeLinks", member.tradeLinks, $list(TradeLinkJsonFormat.tradeLinkJsonFormat())),
      Json.$$("status", member.status),
      Json.$$("effectiveDate", member.effectiveDate, $localdate()),
      Json.$$("leavingDate", member.leavingDate, $localdate()),
      Json.$$("leavingReason", member.leavingReason, StaticListJsonFormat.$staticList()),
      Json.$$("main", member.main)
    );
  }

  /**
   * personId, status, effectiveDate and main use required readers, while firstName, lastName,
   * leavingDate and leavingReason go through _opt. A member who has not left can therefore omit
   * the leaving fields. effectiveDate and leavingDate both parse ISO local dates, one with
   * _isoLocalDate and one with an explicit ISO_LOCAL_DATE formatter.
   */
  public static JsonRead<Member> memberRead() {
    return _string("personId", Member.builder()::personId)
      .and(_opt("firstName", _string()), Member.MemberBuilder::firstName)
      .and(_opt("lastName", _string()), Member.MemberBuilder::lastName)
      .and(_list("externalIds", ExternalIdResumeJsonFormat.externalIdJsonFormat()), Member.MemberBuilder::externalIds)
      .and(_list("tradeLinks", TradeLinkJsonFormat.tradeLinkJsonFormat()), Member.MemberBuilder::tradeLinks)
      .and(StaticListJsonFormat._staticList("status"), Member.MemberBuilder::status)
      .and(__("effectiveDate", _isoLocalDate()), Member.MemberBuilder::effectiveDate)
      .and(_opt("leavingDate", _localDate(DateTimeFormatter.ISO_LOCAL_DATE)), Member.MemberBuilder::leavingDate)
      .and(_opt("leavingReason", StaticListJsonFormat._staticList()), Member.MemberBuilder::leavingReason)
      .and(_boolean("main"), Member.MemberBuilder::main)
      .map(Member.MemberBuilder::build)
      ;

  }
}
