/*
 * Runs the demo as one sequence inside a single actor system. Static lists go into a
 * StaticListHolder through a loader built on that system's materializer, and dependent lists come
 * from a config file. Only then is the person validated, serialized and edited. The JSON round
 * trip gives readEvent the same type name and version that the written event reports, as a store
 * would keep them beside the payload. File paths are relative to the working directory.
 */
import akka.actor.ActorSystem;
import akka.stream.Materializer;

import com.fasterxml.jackson.databind.JsonNode;
import com.typesafe.config.ConfigFactory;

import domains.persons.domain.entities.Person;
import domains.persons.domain.entities.PersonLens;
import domains.persons.domain.entities.ProductToTheCompetingCompany;
import domains.persons.domain.events.PersonEvent;
import domains.persons.infra.PersonEventJsonFormatter;
import domains.staticlists.infra.DependentStaticListLoader;
import domains.staticlists.infra.StaticListHolder;
import domains.staticlists.infra.StaticListLoader;

import fr.maif.json.JsResult;

import io.vavr.collection.List;
import io.vavr.control.Option;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import java.util.stream.Stream;

import libs.errors.AppErrors;
import libs.validation.Rules;

/**
 * Loads the static lists under example/, validates a person with one wrong code, writes a
 * PersonCreated event and reads it back, then changes the person's first name through a lens.
 * Run from the project root: mvn -B -q -Pexample compile exec:java
 */
public class PersonExample {

  public static void main(String[] args) throws Exception {
    ActorSystem system = ActorSystem.create("example");
    // Files.walk also descends into subdirectories and yields directories as well as files, and
    // the try block closes the walk's stream.
    try (Stream<Path> files = Files.walk(Path.of("example", "staticlists"))) {
      StaticListHolder holder = new StaticListHolder(new StaticListLoader(Materializer.createMaterializer(system)));
      files.filter(path -> path.toString().endsWith(".properties")).forEach(holder::add);
      DependentStaticListLoader.loadFromConfig(ConfigFactory.parseFile(new File("example/dependent-lists.conf")));
      // The names are read through a static method rather than from holder, and sorting makes the
      // printed order repeatable from run to run.
      System.out.println("Static lists: " + StaticListHolder.staticListNames().sorted().mkString(", "));

      Person person = Person.builder()
          .id(UUID.randomUUID().toString())
          .firstName(Option.of("jean-pierre"))
          .lastName(Option.of("Dupont"))
          .civility(Option.of("CODE_01"))
          .nationality(Option.of("XX"))
          .productsToTheCompetingCompany(List.of(ProductToTheCompetingCompany.builder()
              .type("CAR").subtype("CAR1").competingCompany("Other insurer").build()))
          .build();

      // The errors collected by validateBean are wrapped in AppErrors so that they can be written
      // with its format.
      AppErrors errors = new AppErrors(Rules.validateBean(person, "person").getErrors());
      System.out.println("Validation errors: " + AppErrors.format.write(errors));

      PersonEventJsonFormatter<?, ?> formatter = PersonEventJsonFormatter.personEventJsonFormatter();
      PersonEvent created = new PersonEvent.PersonCreated(person.id, person);
      JsonNode json = formatter.writeEvent(created);
      System.out.println(created.type().name() + " v" + created.type().version() + ": " + json);
      JsResult<PersonEvent> readBack = formatter.readEvent(created.type().name(), created.type().version(), json);
      // Equality with the original event shows that the written JSON held every field that equals
      // compares.
      System.out.println("Read back equal: " + readBack.get().equals(created));

      // set returns a new Person, and person itself still has the first name jean-pierre.
      Person renamed = PersonLens.personFirstName.set(person, Option.of("marie"));
      System.out.println("First name through the lens: " + PersonLens.personFirstName.get(renamed).get());
    } finally {
      // Terminating in finally stops the actor system even when a step throws, so its threads do
      // not keep the program running.
      system.terminate();
    }
  }
}
