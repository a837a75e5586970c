package domains.persons.infra.format;

import java.time.format.DateTimeFormatter;

import static java.time.format.DateTimeFormatter.ISO_LOCAL_DATE;

/** Format utility class that define the local date format. */
public interface LocalDateFormat {
  /**
   * Plain year-month-day dates with no time or offset.
   */
  DateTimeFormatter dateFormat = ISO_LOCAL_DATE;
}
