/*
 * Querydsl path type that mirrors CoverageScale's persistent fields, for building type-checked
 * queries. The static coverageScale instance is the default root alias. Each public field is a
 * path whose string must equal the entity property name, so renaming an entity field means
 * renaming it here too. The constructors build a root from a variable name, wrap an existing path
 * or attach to given metadata.
 */
package org.renbebex.jpa.entites;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QCoverageScale is a Querydsl query type for CoverageScale
 */
public class QCoverageScale extends EntityPathBase<CoverageScale> {

    private static final long serialVersionUID = -761955645L;

    public static final QCoverageScale coverageScale = new QCoverageScale("coverageScale");

    public final StringPath citeId = createString("citeId");

    public final StringPath code = createString("code");

    /**
     * Element paths are QCoverageScaleValue objects built with DIRECT2, so their coverageScale
     * path is set and a query can navigate from a value back to its scale.
     */
    public final ListPath<CoverageScaleValue, QCoverageScaleValue> coverageScaleValues = this.<CoverageScaleValue, QCoverageScaleValue>createList("coverageScaleValues", CoverageScaleValue.class, QCoverageScaleValue.class, PathInits.DIRECT2);

    /**
     * Typed Long although the entity field is a primitive long.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final StringPath scaleName = createString("scaleName");

    public final StringPath scaleNameShort = createString("scaleNameShort");

    public QCoverageScale(String variable) {
        super(CoverageScale.class, PathMetadataFactory.forVariable(variable));
    }

    public QCoverageScale(Path<? extends CoverageScale> path) {
        super(path.getType(), path.getMetadata());
    }

    public QCoverageScale(PathMetadata metadata) {
        super(CoverageScale.class, metadata);
    }

}
