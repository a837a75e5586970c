/*
 * Null-tolerant helpers: a null timestamp becomes the current time and a null duration formats to
 * null.
 */
package libs.vavr;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

public class Dates {

  public static LocalDateTime ensureNotNull(LocalDateTime t) {
    return t == null ? LocalDateTime.now() : t;
  }

  public static String showDuration(Duration duration) {
    if (duration == null) {
      return null;
    } else {
      // The duration is read as a time of day, so it must be at least zero and under 24 hours or
      // ofNanoOfDay throws. 90 minutes prints 01:30:00.
      LocalTime localTime = LocalTime.ofNanoOfDay(duration.toNanos());
      return localTime.format(DateTimeFormatter.ISO_LOCAL_TIME);
    }
  }
}
