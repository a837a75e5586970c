/*
 * Changes a JSON writer's type parameter through an unchecked cast.
 */
package libs.json;

import fr.maif.json.JsonWrite;

public class JsonWrites {

  @SuppressWarnings("unchecked")
  public static <T> JsonWrite<T> narrow(JsonWrite<? extends T> jsonWrite) {
    return (JsonWrite<T>) jsonWrite;
  }

}
