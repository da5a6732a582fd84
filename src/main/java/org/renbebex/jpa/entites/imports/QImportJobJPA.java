/*
 * Querydsl path model of ImportJobJPA, giving typed date, string, number, UUID and list
 * expressions for querying import jobs. The names passed to the create calls must match
 * ImportJobJPA's property names, because Querydsl turns them into JPQL property references. The
 * static importJobJPA instance is the default root variable.
 */
package org.renbebex.jpa.entites.imports;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.ComparablePath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

import java.time.LocalDateTime;
import java.util.UUID;

/**
 * QImportJobJPA is a Querydsl query type for ImportJobJPA
 */
public class QImportJobJPA extends EntityPathBase<ImportJobJPA> {

  private static final long serialVersionUID = 630120898L;

  public static final QImportJobJPA importJobJPA = new QImportJobJPA("importJobJPA");

  public final DateTimePath<LocalDateTime> createDate = createDateTime("createDate", LocalDateTime.class);

  public final StringPath email = createString("email");

  /**
   * Collection path over the job's ExistingSamplesJPA entries, with each element modelled by
   * QExistingSamplesJPA. PathInits.DIRECT2 sets how far the element paths are initialised.
   */
  public final ListPath<ExistingSamplesJPA, QExistingSamplesJPA> existingJPASamples = this.<ExistingSamplesJPA, QExistingSamplesJPA>createList("existingJPASamples", ExistingSamplesJPA.class, QExistingSamplesJPA.class, PathInits.DIRECT2);

  /**
   * Typed as NumberPath of Integer, so queries can apply numeric comparisons and aggregates to
   * this count.
   */
  public final NumberPath<Integer> failure = createNumber("failure", Integer.class);

  public final NumberPath<Integer> numberOfSamples = createNumber("numberOfSamples", Integer.class);

  public final NumberPath<Integer> success = createNumber("success", Integer.class);

  public final StringPath surveyName = createString("surveyName");

  public final ComparablePath<UUID> uuid = createComparable("uuid", UUID.class);

  public QImportJobJPA(String variable) {
    super(ImportJobJPA.class, PathMetadataFactory.forVariable(variable));
  }

  public QImportJobJPA(Path<? extends ImportJobJPA> path) {
    super(path.getType(), path.getMetadata());
  }

  public QImportJobJPA(PathMetadata metadata) {
    super(ImportJobJPA.class, metadata);
  }

}
