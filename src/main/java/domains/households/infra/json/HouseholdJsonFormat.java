/*
 * Serializes the Household aggregate to JSON and parses it back, and serves as the nested format
 * inside the household event codecs. Contacts, members and external ids each use their own format,
 * so a change to the shape of Member is made in MemberJsonFormat.
 */
package domains.households.infra.json;

import domains.households.domain.entities.Household;
import domains.shared.infra.json.ContactJsonFormat;
import domains.shared.infra.json.ExternalIdJsonFormat;

import fr.maif.json.Json;
import fr.maif.json.JsonFormat;
import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import libs.json.JsonReads;

import static fr.maif.json.JsonRead.*;
import static fr.maif.json.JsonWrite.*;

public class HouseholdJsonFormat {

  /**
   * Pairs the reader and the writer below into one JsonFormat, so both directions of a round trip
   * go through one object.
   */
  public static JsonFormat<Household> householdFormat() {
    return JsonFormat.of(householdRead(), householdWrite());
  }

  /**
   * Timestamps are written with $localdatetime() and read back with _isoLocalDateTime(), so the
   * two must agree on the text format.
   */
  public static JsonWrite<Household> householdWrite() {
    return household -> Json.obj(
      Json.$$("id", household.id),
      Json.$$("sequenceNum", household.sequenceNum),
      Json.$$("mergedIds", household.mergedIds, $list($string())),
      Json.$$("name", household.name),
      Json.$$("createdAt", household.createdAt, $localdatetime()),
      Json.$$("updatedAt", household.updatedAt, $localdatetime()),
      Json.$$("contacts", household.contacts, $list(ContactJsonFormat.contactWrite())),
      Json.$$("members", household.members, $list(MemberJsonFormat.memberWrite())),
      Json.$$("externalIds", household.externalIds, $list(ExternalIdJsonFormat.externalIdWrite()))
    );
  }

  /**
   * id, sequenceNum, createdAt and updatedAt are read with _nullable and name with _optString
   * rather than with required readers. This lets a household be parsed before it has an id or
   * sequence number. Each .and step fills one builder field in order, and map builds the entity.
   */
  public static JsonRead<Household> householdRead() {
    return _nullable("id", JsonReads._stringUuid(), Household.builder()::id)
      .and(_nullable("sequenceNum", _long()), Household.HouseholdBuilder::sequenceNum)
      .and(_set("mergedIds", _string()), Household.HouseholdBuilder::mergedIds)
      .and(_optString("name"), Household.HouseholdBuilder::name)
      .and(_nullable("createdAt", _isoLocalDateTime()), Household.HouseholdBuilder::createdAt)
      .and(_nullable("updatedAt", _isoLocalDateTime()), Household.HouseholdBuilder::updatedAt)
      .and(_list("contacts", ContactJsonFormat.contactRead()), Household.HouseholdBuilder::contacts)
      .and(_list("members", MemberJsonFormat.memberRead()), Household.HouseholdBuilder::members)
      .and(_list("externalIds", ExternalIdJsonFormat.externalIdRead()), Household.HouseholdBuilder::externalIds)
      .map(Household.HouseholdBuilder::build);
  }
}
