/*
 * Checks how JSON read errors become app errors. Reading a broken stored household event gives
 * every error with its path, and AppErrors.fromJsErrors maps them to AppError values with the same
 * path, key and args. It also checks that the AppError and AppErrors JSON formats read back what
 * they write, and that concurrent reads through the shared AppError.format each get their own
 * result.
 */
package libs.errors;

import domains.households.domain.events.HouseholdEvent;
import domains.households.infra.HouseholdEventJsonFormatter;

import fr.maif.json.JsResult;

import io.vavr.collection.List;
import io.vavr.control.Option;

import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import static domains.shared.infra.json.SharedSamples.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AppErrorsTest {

    @Test
    void aBadStoredDocumentGivesErrorsWithTheirPathsThatBecomeTheCallersErrors() {
        HouseholdEventJsonFormatter<?, ?> formatter = HouseholdEventJsonFormatter.householdJsonFormatter();
        // Breaks several rules at once to show that all errors are collected, not only the first:
        // id is missing, sequenceNum and updatedAt are not the expected types, and the member has
        // no status.
        String document = "{'household':{'sequenceNum':'five','updatedAt':'yesterday',"
            + "'members':[{'personId':'p1','effectiveDate':'2020-01-02','main':true}]}}";

        // The type name and version are passed as the store keeps them.
        JsResult<HouseholdEvent> result = formatter.readEvent("HouseholdCreated", 1L, json(document));

        // Only the datetime error carries an argument, the value it could not parse; the others
        // have null args. The expected list also fixes their order.
        assertEquals(List.of(
                new JsResult.Error("error.path.missing", null, Option.some("id")),
                new JsResult.Error("error.expected.long", null, Option.some("household.sequenceNum")),
                new JsResult.Error("error.expected.datetime", new String[]{"yesterday"}, Option.some("household.updatedAt")),
                new JsResult.Error("error.path.missing", null, Option.some("household.members[0].status"))),
            result.errors());
        // Each read error becomes an AppError with the same path, key and args.
        assertEquals(AppErrors.errors(
                AppError.error("id", "error.path.missing"),
                AppError.error("household.sequenceNum", "error.expected.long"),
                AppError.error("household.updatedAt", "error.expected.datetime", "yesterday"),
                AppError.error("household.members[0].status", "error.path.missing")),
            AppErrors.fromJsErrors(result.errors()));
        // Version 2 is not known for HouseholdCreated, so the read fails before the body is looked
        // at, with the name and version as args and no path.
        assertEquals(List.of(new JsResult.Error("error.event.type.unknown", new String[]{"HouseholdCreated", "2"}, Option.none())),
            formatter.readEvent("HouseholdCreated", 2L, json(document)).errors());
    }

    @Test
    void appErrorsAndAppErrorFormatsReadBackWhatTheyWrite() {
        // The key holds the placeholders {0} and {1}, one of them wrapped in doubled quotes, so a
        // round trip must keep the raw message and both args.
        AppError withArgs = AppError.error("person.lastName", "size must be below {0}, ''{1}'' given", "38", "DOE");
        // Carries an entity id and two errors, the second without a path, so the format must keep
        // both the id and an absent path.
        AppErrors withId = AppErrors.errors(Option.some("p1"), withArgs, AppError.error("boom"));
        AppErrors withoutId = AppErrors.error("person.firstName", "error.not.null");

        assertEquals(withArgs, AppError.format.read(AppError.format.write(withArgs)).get());
        assertEquals(withId, AppErrors.format.read(AppErrors.format.write(withId)).get());
        assertEquals(withoutId, AppErrors.format.read(AppErrors.format.write(withoutId)).get());
        // with no args the message is kept as given
        assertEquals("boom", AppError.builder().message("boom").rawMessage("error.boom").args(new String[0]).build().message);
    }

    @Test
    void readsRunningTogetherThroughTheSharedFormatEachGetTheirOwnError() {
        // 100 000 round trips run in parallel. Each error carries its index in both path and arg,
        // so a result mixed up with another thread's read would fail the equality.
        assertTrue(IntStream.range(0, 100_000).parallel().allMatch(i -> {
            AppError error = AppError.error("path" + i, "error {0}", String.valueOf(i));
            return error.equals(AppError.format.read(AppError.format.write(error)).get());
        }));
    }
}
