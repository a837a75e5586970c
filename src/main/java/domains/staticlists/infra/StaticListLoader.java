/*
 * Turns a properties-style file into a StaticList by streaming it through Akka. The file is split
 * into lines, blank and "#" lines are dropped, and each line is split at its first "=" and folded
 * into one list. The calling thread blocks until the stream completes.
 */
package domains.staticlists.infra;

import akka.stream.Materializer;
import akka.stream.javadsl.FileIO;
import akka.stream.javadsl.Framing;
import akka.stream.javadsl.FramingTruncation;
import akka.util.ByteString;

import domains.staticlists.domain.entities.StaticList;

import java.nio.file.Path;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.ExecutionException;

public class StaticListLoader {

    private final Materializer materializer;

    public StaticListLoader(final Materializer materializer) {
        this.materializer = materializer;
    }

    public StaticList load(Path staticListFilePath) {
        try {
            // A frame longer than 256 bytes fails the stream. ALLOW keeps a last line that has no
            // trailing newline. Lines are not trimmed, so a "\r" stays in the label.
            CompletionStage<StaticList> listCompletionStage = FileIO.fromPath(staticListFilePath)
                    .via(Framing.delimiter(ByteString.fromString("\n"), 256, FramingTruncation.ALLOW))
                    .map(ByteString::utf8String)
                    .filter(line -> !line.isEmpty() && !line.startsWith("#"))
                    .map(line -> line.split("=", 2))
                    .runFold(new StaticList(), (list, couple) -> list.addValue(couple[0], couple[1]), this.materializer);
            // A stream failure is reported as an ExecutionException, which is rethrown as a
            // RuntimeException naming the file.
            return listCompletionStage.toCompletableFuture().get();
        } catch (InterruptedException | ExecutionException e) {
            throw new RuntimeException("Unable to load static list from " + staticListFilePath, e);
        }
    }

}
