/*
 * Converts Activity values to and from JSON objects, using the shared static-list format for the
 * three coded fields and local dates for the start and end dates.
 */
package domains.legalentities.infra.json;

import domains.legalentities.domain.entities.Activity;
import domains.legalentities.domain.entities.Activity.ActivityBuilder;

import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import static domains.staticlists.infra.json.StaticListJsonFormat.$staticList;
import static domains.staticlists.infra.json.StaticListJsonFormat._staticList;
import static fr.maif.json.Json.$;
import static fr.maif.json.Json.obj;
import static fr.maif.json.JsonRead._isoLocalDate;
import static fr.maif.json.JsonRead._opt;
import static fr.maif.json.JsonRead._string;
import static fr.maif.json.JsonWrite.$localdate;

public class ActivityJsonFormat {

    public static JsonWrite<Activity> activityWrite() {
        // The coded fields go through $staticList() so their shape is the one _staticList() reads
        // back. Description uses the default writer for its type.
        return activity -> obj(
            $("activityArea", activity.activityArea,  $staticList()),
            $("activityType", activity.activityType,  $staticList()),
            $("institutionNature", activity.institutionNature,  $staticList()),
            $("startDate", activity.startDate,  $localdate()),
            $("endDate", activity.endDate,  $localdate()),
            $("description", activity.description)
        );
    }

    public static JsonRead<Activity> activityRead() {
        // Every key is read with _opt, so a missing key gives an empty option rather than a read
        // error. Each step hands its value to the matching builder setter, and map(build) produces
        // the Activity only after all six steps.
        return _opt("activityArea", _staticList(), Activity.builder()::activityArea)
        .and(_opt("activityType", _staticList()), ActivityBuilder::activityType)
        .and(_opt("institutionNature", _staticList()), ActivityBuilder::institutionNature)
        .and(_opt("startDate", _isoLocalDate()), ActivityBuilder::startDate)
        .and(_opt("endDate", _isoLocalDate()), ActivityBuilder::endDate)
        .and(_opt("description", _string()), ActivityBuilder::description)
        .map(ActivityBuilder::build);
    }

}
