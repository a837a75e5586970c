package libs.vavr;

import io.vavr.control.Option;

public class Options {

  /**
   * A null Option becomes none, so entity fields never hold null where an Option is expected.
   */
  public static <T> Option<T> ensureOption(Option<T> o) {
    return o == null ? Option.none() : o;
  }
}
