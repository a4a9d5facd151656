package com._1c.dmf.common.evaluation;

import java.io.Serializable;

/**
 * Базовый класс неизменяемых сериализуемых объектов модели SQL.
 */
public abstract class Evaluable implements Serializable {

    protected Evaluable() {}

}
