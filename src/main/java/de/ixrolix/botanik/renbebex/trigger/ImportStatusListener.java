/*
 * Callbacks keyed by an import's UUID: a start with the sample count, starter and survey name;
 * per-sample success, failure or skip of an existing sample; and a finish.
 */
package de.ixrolix.botanik.renbebex.trigger;

import de.ixrolix.botanik.renbebex.types.Survey;
import de.ixrolix.botanik.renbebex.types.User;

import java.time.LocalDateTime;
import java.util.UUID;

/**
 * Told by an import how it proceeds.
 */
public interface ImportStatusListener
{
   void importStarted(UUID importId, LocalDateTime startTime, int numberOfSamples, User starter,
         String surveyName);

   void importedSample(UUID importId);

   void importSampleFailed(UUID importId, Exception cause);

   void importFinished(UUID importId);

   void skipedExistingSample(UUID importJobId, UUID sampleUuid, Survey survey);
}
