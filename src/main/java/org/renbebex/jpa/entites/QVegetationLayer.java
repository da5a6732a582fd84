/*
 * Querydsl path type for VegetationLayer, with id as Long, a numeric code as Integer, and name and
 * abbreviation as strings. Unlike the string code path of QCoverageScale, code here compares
 * against integers. The static vegetationLayer instance is the default root alias, and each
 * property string must equal the entity field it mirrors.
 */
package org.renbebex.jpa.entites;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QVegetationLayer is a Querydsl query type for VegetationLayer
 */
public class QVegetationLayer extends EntityPathBase<VegetationLayer> {

    private static final long serialVersionUID = -1918736604L;

    public static final QVegetationLayer vegetationLayer = new QVegetationLayer("vegetationLayer");

    public final StringPath abbreviation = createString("abbreviation");

    public final NumberPath<Integer> code = createNumber("code", Integer.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final StringPath name = createString("name");

    public QVegetationLayer(String variable) {
        super(VegetationLayer.class, PathMetadataFactory.forVariable(variable));
    }

    public QVegetationLayer(Path<? extends VegetationLayer> path) {
        super(path.getType(), path.getMetadata());
    }

    public QVegetationLayer(PathMetadata metadata) {
        super(VegetationLayer.class, metadata);
    }

}
