/*
 * Querydsl path model of ExistingSamplesJPA, used to build type-checked queries. Each public final
 * field is a path for one entity property and carries that property's name, which Querydsl
 * resolves. The constructors root the same paths at a named variable, an existing path or given
 * metadata.
 */
package org.renbebex.jpa.entites.imports;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.ComparablePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.StringPath;

import java.util.UUID;

/**
 * QExistingSamplesJPA is a Querydsl query type for ExistingSamplesJPA
 */
public class QExistingSamplesJPA extends EntityPathBase<ExistingSamplesJPA> {

  private static final long serialVersionUID = -2119174500L;

  /**
   * Shared default root named existingSamplesJPA. When the entity appears twice in one query, such
   * as in a self join, a second instance with another name is needed.
   */
  public static final QExistingSamplesJPA existingSamplesJPA = new QExistingSamplesJPA("existingSamplesJPA");

  public final ComparablePath<UUID> jobId = createComparable("jobId", UUID.class);

  public final StringPath surveyName = createString("surveyName");

  public final ComparablePath<UUID> uuid = createComparable("uuid", UUID.class);

  public QExistingSamplesJPA(String variable) {
    super(ExistingSamplesJPA.class, PathMetadataFactory.forVariable(variable));
  }

  public QExistingSamplesJPA(Path<? extends ExistingSamplesJPA> path) {
    super(path.getType(), path.getMetadata());
  }

  public QExistingSamplesJPA(PathMetadata metadata) {
    super(ExistingSamplesJPA.class, metadata);
  }

}
