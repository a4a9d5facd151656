package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.DbObjectType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.TableSource;
import com._1c.dmf.sql.expressions.SqlExpressions;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nullable;

/**
 * Фабрика для создания SQL-операторов.
 * Для удобства использования рекомендуется добавить {@code SqlOperators} в static-импорты и пользвоаться методами фабрики накаку:
 * <code><pre>
 *  import static com._1c.dmf.sql.operators.SqlOperators.*;
 * </pre></code>
 */
public final class SqlOperators {

    /**
     * Создает оператор {@link AlterTableOperator ALTER TABLE}.
     *
     * @param tableName  имя таблицы
     * @param actions    список подкоманд для изменения структуры таблицы
     * @return оператор {@link AlterTableOperator ALTER TABLE}
     */
    public static AlterTableOperator alterTable(String tableName, List<AlterTableOperator.AlterTableAction> actions) {
        return alterTable(SqlIdentifier.name(tableName), ImmutableList.copyOf(actions));
    }

    /**
     * {@link SqlOperators#alterTable(String, List)}
     */
    public static AlterTableOperator alterTable(SqlIdentifier tableName, List<AlterTableOperator.AlterTableAction> actions) {
        return new AlterTableOperator(tableName, ImmutableList.copyOf(actions));
    }

    /**
     * {@link SqlOperators#alterTable(String, List)}
     */
    public static AlterTableOperator alterTable(String tableName, AlterTableOperator.AlterTableAction... actions) {
        return alterTable(tableName, ImmutableList.copyOf(actions));
    }

    /**
     * {@link SqlOperators#alterTable(String, List)}
     */
    public static AlterTableOperator alterTable(SqlIdentifier tableName, AlterTableOperator.AlterTableAction... actions) {
        return alterTable(tableName, ImmutableList.copyOf(actions));
    }

    /**
     * Создает оператуор для добавления колонки в таблицу
     *
     * @param columnName  имя колонки для добавления
     * @param definition  определение колонки
     * @return добавление колонки
     */
    public static AlterTableOperator.AddColumn addColumn(String columnName, ColumnDefinition definition) {
        return addColumn(SqlIdentifier.name(columnName), definition);
    }

    /**
     * {@link SqlOperators#addColumn(String, ColumnDefinition)}
     */
    public static AlterTableOperator.AddColumn addColumn(SqlIdentifier columnName, ColumnDefinition definition) {
        return new AlterTableOperator.AddColumn(columnName, definition);
    }

    /**
     * Создает оператор для удаления колонки в таблице.
     *
     * @param columnName  имя удаляемой колонки
     * @return удаление колонки
     */
    public static AlterTableOperator.DropColumn dropColumn(String columnName) {
        return dropColumn(SqlIdentifier.name(columnName));
    }

    /**
     * {@link SqlOperators#dropColumn(String)}
     */
    public static AlterTableOperator.DropColumn dropColumn(SqlIdentifier columnName) {
        return new AlterTableOperator.DropColumn(columnName);
    }

    /**
     * Создает оператор для удаления значения по умолчанию для колонки.
     *
     * @param columnName  имя колонки
     * @return удаление значения по умолчанию для колонки
     */
    public static AlterTableOperator.DropColumnDefault dropColumnDefault(String columnName) {
        return dropColumnDefault(SqlIdentifier.name(columnName));
    }

    /**
     * {@link SqlOperators#dropColumnDefault(String)}
     */
    public static AlterTableOperator.DropColumnDefault dropColumnDefault(SqlIdentifier columnName) {
        return new AlterTableOperator.DropColumnDefault(columnName);
    }

    /**
     * Создает оператор для удаления существующего ограничения.
     * @param constraintName  имя существующего ограничения
     * @return удаление ограничения
     */
    public static AlterTableOperator.DropConstraint dropConstraint(String constraintName) {
        return dropConstraint(SqlIdentifier.name(constraintName));
    }

    /**
     * {@link SqlOperators#dropConstraint(String)}
     */
    public static AlterTableOperator.DropConstraint dropConstraint(SqlIdentifier constraintName) {
        return new AlterTableOperator.DropConstraint(constraintName);
    }

    /**
     * Создает оператор для установки значения по умолчанию для колонки.
     * @param columnName        имя колонки
     * @param defaultExpression значение по умолчанию
     * @return установка значения по умолчанию для колонки
     */
    public static AlterTableOperator.SetColumnDefault setColumnDefault(String columnName, SqlExpression defaultExpression) {
        return setColumnDefault(SqlIdentifier.name(columnName), defaultExpression);
    }

    /**
     * {@link SqlOperators#setColumnDefault(String, SqlExpression)}
     */
    public static AlterTableOperator.SetColumnDefault setColumnDefault(SqlIdentifier columnName, SqlExpression defaultExpression) {
        return new AlterTableOperator.SetColumnDefault(columnName, defaultExpression);
    }

    /**
     * Создает оператор для изменения типа колонки таблицы.
     * @param columnName имя колонки
     * @param type       новый тип колонки
     * @return изменение типа колонки таблицы
     */
    public static AlterTableOperator.SetColumnType setColumnType(String columnName, SqlType type) {
        return setColumnType(SqlIdentifier.name(columnName), type);
    }

    /**
     * {@link SqlOperators#setColumnType(String, SqlType)}
     */
    public static AlterTableOperator.SetColumnType setColumnType(SqlIdentifier columnName, SqlType type) {
        return new AlterTableOperator.SetColumnType(columnName, type);
    }

    /**
     * Создает оператор для кластеризации существующей таблицы по индексу.
     * @param indexName имя индекса
     * @return настройка индекса в качестве кластеризованного
     */
    public static AlterTableOperator.ClusterOn clusterOn(SqlIdentifier indexName) {
        return new AlterTableOperator.ClusterOn(indexName);
    }

    /**
     * Создает список имен полей таблицы (обычно используется в CREATE INDEX).
     *
     * Пример:
     * <code>createIndex("uix_1", "t_orders", unique(), clustered(), columns("name", "count"))</code>
     *
     * @param columnNames  имена полей
     * @return список имен полей
     */
    public static List<SqlIdentifier> columns(String... columnNames) {
        return Stream.of(columnNames).map(SqlIdentifier::name).collect(Collectors.toList());
    }

    /**
     * {@link SqlOperators#columns(String...)}
     */
    public static List<SqlIdentifier> columns(SqlIdentifier... columnNames) {
        return ImmutableList.copyOf(columnNames);
    }

    /**
     * Создает список колонок таблицы. Обычно используется в SELECT, UPDATE, INSERT.
     *
     * @param columns присваиваемые колонки
     * @return список колонок таблицы
     */
    public static List<ColumnAssignment> columns(ColumnAssignment... columns) {
        return Arrays.asList(columns);
    }

    /**
     * Добавляет уникальное ограничение
     * @return уникальное ограничение
     */
    public static boolean unique() {
        return true;
    }

    /**
     * Обозначение кластеризованного индекса
     * @return кластеризованная сортировка
     */
    public static boolean clustered() {
        return true;
    }

    /**
     * Обозначение удаления индекса, если такой уже существует.
     */
    public static boolean dropExisting() {
        return true;
    }

    /**
     * Создает индекс.
     *
     * @param indexName    имя создаваемого индекса
     * @param tableName    имя таблицы для создания для нее индекса
     * @param columns      имена полей, на которые создается индекс
     * @return создание индекса для таблицы
     */
    public static CreateIndexOperator createIndex(String indexName, String tableName, List<SqlIdentifier> columns) {
        return createIndex(indexName, tableName, false, false, columns);
    }

    /**
     * {@link SqlOperators#createIndex(String, String, List)}
     */
    public static CreateIndexOperator createIndex(String indexName, String tableName, boolean unique, boolean clustered,
                                                  List<SqlIdentifier> columns) {
        return createIndex(SqlIdentifier.name(indexName), SqlIdentifier.name(tableName), unique, clustered, ImmutableList.copyOf(columns));
    }

    /**
     * {@link SqlOperators#createIndex(String, String, List)}
     */
    public static CreateIndexOperator createIndex(SqlIdentifier indexName, SqlIdentifier tableName, boolean unique, boolean clustered,
                                                  List<SqlIdentifier> columns) {
        return createIndex(indexName, tableName, unique, clustered, columns, false);
    }

    /**
     * {@link SqlOperators#createIndex(String, String, boolean, boolean, List)}
     */
    public static CreateIndexOperator createIndex(SqlIdentifier indexName, SqlIdentifier tableName, boolean unique, boolean clustered,
                                                  List<SqlIdentifier> columns, boolean dropExisting) {
        return new CreateIndexOperator(indexName, tableName, unique, clustered, ImmutableList.copyOf(columns), dropExisting);
    }

    /**
     * Удаление индекса таблицы.
     *
     * @param tableName  имя таблицы
     * @param indexName  имя удаляемого индекса
     * @return удаление индекса из таблицы
     */
    public static DropIndexOperator dropIndex(String tableName, String indexName) {
        return dropIndex(SqlIdentifier.name(tableName), SqlIdentifier.name(indexName));
    }

    /**
     * {@link SqlOperators#dropIndex(String, String)}
     */
    public static DropIndexOperator dropIndex(SqlIdentifier tableName, SqlIdentifier indexName) {
        return new DropIndexOperator(tableName, indexName);
    }

    /**
     * Создает оператор {@link CreateTableOperator CREATE TABLE}.
     *
     * @param tableName имя таблицы
     * @param columns   список колонок таблицы
     * @return оператор {@link CreateTableOperator CREATE TABLE}
     */
    public static CreateTableOperator createTable(String tableName, List<Column> columns) {
        return createTable(SqlIdentifier.name(tableName), columns);
    }

    /**
     * {@link SqlOperators#createTable(String, List)}
     */
    public static CreateTableOperator createTable(SqlIdentifier tableName, List<Column> columns) {
        return new CreateTableOperator(tableName, ImmutableList.copyOf(columns));
    }

    /**
     * {@link SqlOperators#createTable(String, List)}
     */
    public static CreateTableOperator createTable(SqlIdentifier tableName, Column... columns) {
        return createTable(tableName, ImmutableList.copyOf(columns));
    }

    /**
     * {@link SqlOperators#createTable(String, List)}
     */
    public static CreateTableOperator createTable(String tableName, Column... columns) {
        return createTable(SqlIdentifier.name(tableName), columns);
    }

    /**
     * Создает объект для описания колонки таблицы. Данный метод используется в операторах {@link CreateTableOperator CREATE TABLE}
     * и {@link AlterTableOperator.AddColumn ALTER TABLE ADD COLUMN}.
     *
     * @param name       имя колонки
     * @param definition определение колонки таблицы
     * @return колонка таблицы
     */
    public static Column column(String name, ColumnDefinition definition) {
        return column(SqlIdentifier.name(name), definition);
    }

    /**
     * {@link SqlOperators#column(String, ColumnDefinition)}
     */
    public static Column column(SqlIdentifier name, ColumnDefinition definition) {
        return new Column(name, definition);
    }

    /**
     * Создает оператор {@link CreateViewOperator CREATE VIEW}.
     *
     * @param name            имя представления
     * @param columns         список полей представления
     * @param selectStatement SELECT-оператор представления
     * @return создание представления
     */
    public static CreateViewOperator createView(String name, List<SqlIdentifier> columns, SelectOperator selectStatement) {
        return createView(SqlIdentifier.name(name), columns, selectStatement);
    }

    /**
     * {@link SqlOperators#createView(String, List, SelectOperator)}
     */
    public static CreateViewOperator createView(SqlIdentifier name, List<SqlIdentifier> columns, SelectOperator selectStatement) {
        return new CreateViewOperator(name, ImmutableList.copyOf(columns), selectStatement);
    }

    /**
     * Создает оператор {@link DropViewOperator DROP VIEW}.
     *
     * @param viewName  имя удаляемого представления
     * @return оператор {@link DropViewOperator DROP VIEW}
     */
    public static DropViewOperator dropView(String viewName) {
        return dropView(SqlIdentifier.name(viewName));
    }

    /**
     * {@link SqlOperators#dropView(String)}
     */
    public static DropViewOperator dropView(SqlIdentifier viewName) {
        return new DropViewOperator(viewName);
    }

    /**
     * Создает {@link DropTableOperator DROP TABLE}.
     *
     * @param tableName имя удаляемой таблицы
     * @return оператор {@link DropTableOperator DROP TABLE}
     */
    public static DropTableOperator dropTable(String tableName) {
        return dropTable(SqlIdentifier.name(tableName));
    }

    /**
     * {@link SqlOperators#dropTable(String)}
     */
    public static DropTableOperator dropTable(SqlIdentifier tableName) {
        return new DropTableOperator(tableName);
    }


    /**
     *  Показывает, что поле может содержать null
     * @return поле с возможностью содержать null
     */
    public static boolean nullable() {
        return true;
    }

    /**
     *  Показывает, что поле является первичным ключом.
     * @return первичный ключ
     */
    public static boolean primaryKey() {
        return true;
    }

    /**
     * Создает определение колонки таблицы. Данный метод используется тогда, когда поле объявлено на стороне Java и
     * необходимо задать константу.
     *
     * @param sqlType       тип
     * @param defaultValue  значение по умолчанию для данного поля
     * @return определение колонки таблицы
     */
    public static ColumnDefinition define(SqlType sqlType, Object defaultValue) {
        return define(sqlType, false, SqlExpressions.constant(sqlType, defaultValue));
    }

    /**
     * Создает определение колонки таблицы. Обычно используется в {@link CreateTableOperator CREATE TABLE}
     * и {@link AlterTableOperator.AddColumn ALTER TABLE ADD COLUMN}.
     *
     * @param sqlType             тип
     * @param defaultExpression   значение по умолчанию
     * @return определение колонки таблицы
     */
    public static ColumnDefinition define(SqlType sqlType, @Nullable SqlExpression defaultExpression) {
        return define(sqlType, false, defaultExpression);
    }

    /**
     * {@link SqlOperators#define(SqlType, boolean, SqlExpression)}
     */
    public static ColumnDefinition define(SqlType sqlType) {
        return define(sqlType, false);
    }

    /**
     * {@link SqlOperators#define(SqlType, boolean, SqlExpression)}
     */
    public static ColumnDefinition define(SqlType sqlType, boolean nullable) {
        return define(sqlType, nullable, false);
    }

    /**
     * {@link SqlOperators#define(SqlType, boolean, SqlExpression)}
     */
    public static ColumnDefinition define(SqlType sqlType, boolean nullable, @Nullable SqlExpression defaultExpression) {
        return define(sqlType, nullable, false, defaultExpression);
    }

    /**
     * {@link SqlOperators#define(SqlType, boolean, SqlExpression)}
     */
    public static ColumnDefinition define(SqlType sqlType, boolean nullable, boolean primaryKey) {
        return define(sqlType, nullable, primaryKey, null);
    }

    /**
     * {@link SqlOperators#define(SqlType, boolean, SqlExpression)}
     */
    public static ColumnDefinition define(SqlType sqlType, boolean nullable, boolean primaryKey,
                                          @Nullable SqlExpression defaultExpression) {
        return define(sqlType, nullable, primaryKey, defaultExpression, null);
    }

    /**
     * Создает определение колонки таблицы. Обычно используется в {@link CreateTableOperator CREATE TABLE}
     * и {@link AlterTableOperator.AddColumn ALTER TABLE ADD COLUMN}.
     *
     * @param sqlType             тип
     * @param nullable            указывает, что поле может принимать значения NULL
     * @param primaryKey          указывает, что поле является первичным ключом
     * @param defaultExpression   значение по умолчанию
     * @param computedExpression  выражение для вычисления значения колонки
     * @return определение колонки таблицы
     */
    public static ColumnDefinition define(SqlType sqlType, boolean nullable, boolean primaryKey,
                                          @Nullable SqlExpression defaultExpression,
                                          @Nullable SqlExpression computedExpression) {
        return new ColumnDefinition(sqlType, nullable, primaryKey, defaultExpression,
                computedExpression);
    }

    /**
     * Создает имя таблицы. Данный метод похож на метод {@link SqlOperators#from(String)}, но используется в {@link InsertOperator INSERT}
     * для читаемости кода.
     *
     * @param tableName  имя таблицы
     * @return идентификатор таблицы
     */
    public static SqlIdentifier into(String tableName) {
        return SqlIdentifier.name(tableName);
    }

    /**
     * {@link SqlOperators#into(String)}
     */
    public static SqlIdentifier into(SqlIdentifier tableName) {
        return tableName;
    }

    /**
     * Генерирует список значений для помещения их в строку.
     *
     * Например:
     *
     * <code>insert(into("MyTable"), columns("id"), values(dbUuid()))</code>
     *
     * @param values  значения колонок вставляемой строки
     * @return список значений для добавления строки в таблицу
     */
    public static List<SqlExpression> values(SqlExpression... values) {
        return ImmutableList.copyOf(values);
    }

    /**
     * Создает оператор {@link InsertOperator INSERT}.
     *
     * @param intoTable    вставляемая таблица
     * @param columns      имена полей, в которых происходит обработка
     * @param dmlTableSource   источник данных
     * @return INSERT в таблицу из данных
     */
    public static InsertOperator insert(SqlIdentifier intoTable, List<SqlIdentifier> columns, SelectOperator dmlTableSource) {
        return new InsertOperator(intoTable, ImmutableList.copyOf(columns), dmlTableSource);
    }

    /**
     * Создает оператор {@link InsertOperator INSERT}.
     *
     * @param intoTable  вставляемая таблица
     * @param columns    имена полей, в которых происходит обработка
     * @param values     вставляемые значения
     * @return оператор {@link InsertOperator INSERT}
     */
    public static InsertOperator insert(SqlIdentifier intoTable, List<SqlIdentifier> columns, List<SqlExpression> values) {
        return new InsertOperator(intoTable, ImmutableList.copyOf(columns), ImmutableList.copyOf(values));
    }

    /**
     * Создает запрос на удаление кортежей у таблицы
     * @param table     удаляемая таблица
     * @param where     условие удаления
     * @return удаление кортежей у таблицы
     */
    public static DeleteOperator delete(SqlIdentifier table, @Nullable SqlExpression where) {
        return new DeleteOperator(table, where);
    }

    /**
     *  Создает таблицу по имени без схемы.
     *  <code>select * from a</code>
     * @param tableName  имя таблицы
     * @return таблица без схемы
     */
    public static TableReference table(String tableName) {
        return table(SqlIdentifier.name(tableName));
    }

    /**
     * {@link SqlOperators#table(String)}
     */
    public static TableReference table(SqlIdentifier tableName) {
        return table(null, tableName);
    }

    /**
     * Получение таблицы из схемы.
     * <code>select * from dbo.a;</code>
     * @param schemaName  имя схемы
     * @param tableName   имя таблицы
     * @return {@link TableReference ссылка на таблицу}
     */
    public static TableReference table(String schemaName, String tableName) {
        return table(SqlIdentifier.name(schemaName), SqlIdentifier.name(tableName));
    }

    /**
     * {@link SqlOperators#table(String, String)}
     */
    public static TableReference table(@Nullable SqlIdentifier schemaName, String tableName) {
       return table(schemaName, SqlIdentifier.name(tableName));
    }

    /**
     * {@link SqlOperators#table(String, String)}
     */
    public static TableReference table(@Nullable SqlIdentifier schemaName, SqlIdentifier tableName) {
        return table(UUID.randomUUID(), schemaName, tableName);
    }

    /**
     * Создание ссылки на таблицу с определённым id, чтобы использовать его в дальнейшем.
     * @param id          id таблицы
     * @param schemaName  имя схемы
     * @param tableName   имя таблицы
     * @return ссылка на таблицу
     */
    public static TableReference table(UUID id, @Nullable SqlIdentifier schemaName, SqlIdentifier tableName) {
        return new TableReference(id, schemaName, tableName);
    }

    /**
     * Задает ON-выражение для операторов JOIN.
     * Данный метод используется исключительно для улучшения читаемости кода.
     *
     * @param condition условие в запросе
     * @return метод on для операторов JOIN
     */
    public static SqlExpression on(SqlExpression condition) {
        return condition;
    }

    /**
     * Создает оператор {@link JoinedTable JOIN}.
     *
     * @param left      левая объединяемая таблица
     * @param joinType  тип тоина
     * @param right     правая объединяемая таблица
     * @param condition условие объединения
     * @return оператор {@link JoinedTable JOIN}
     */
    public static JoinedTable join(TableSource left, JoinedTable.JoinType joinType, TableSource right, SqlExpression condition) {
        return new JoinedTable(left, joinType, right, condition);
    }

    /**
     * {@link SqlOperators#join(TableSource, JoinedTable.JoinType, TableSource, SqlExpression)}
     */
    public static JoinedTable join(TableSource left, TableSource right, SqlExpression condition) {
        return join(left, JoinedTable.JoinType.INNER, right, condition);
    }

    /**
     * {@link SqlOperators#join(TableSource, JoinedTable.JoinType, TableSource, SqlExpression)}
     */
    public static JoinedTable leftJoin(TableSource left, TableSource right, SqlExpression condition) {
        return join(left, JoinedTable.JoinType.LEFT, right, condition);
    }

    /**
     * {@link SqlOperators#join(TableSource, JoinedTable.JoinType, TableSource, SqlExpression)}
     */
    public static JoinedTable rightJoin(TableSource left, TableSource right, SqlExpression condition) {
        return join(left, JoinedTable.JoinType.RIGHT, right, condition);
    }

    /**
     * {@link SqlOperators#join(TableSource, JoinedTable.JoinType, TableSource, SqlExpression)}
     */
    public static JoinedTable fullJoin(TableSource left, TableSource right, SqlExpression condition) {
        return join(left, JoinedTable.JoinType.FULL, right, condition);
    }

    /**
     * Переименовывает объект базы данных.
     *
     * @param objectType  тип переименовываемого объекта: таблица, представление, хранимая процедура и так далее.
     * @param oldName     старое имя объекта
     * @param newName     новое имя объекта
     * @return переименование объекта БД.
     */
    public static RenameOperator rename(DbObjectType objectType, String oldName, String newName) {
        return rename(objectType, SqlIdentifier.name(oldName), SqlIdentifier.name(newName));
    }

    /**
     * {@link SqlOperators#rename(DbObjectType, String, String)}
     */
    public static RenameOperator rename(DbObjectType objectType, SqlIdentifier oldName, SqlIdentifier newName) {
        return rename(objectType, null, oldName, newName);
    }

    /**
     * {@link SqlOperators#rename(DbObjectType, String, String)}
     */
    public static RenameOperator rename(DbObjectType objectType, String parentName, String oldName, String newName) {
        return rename(objectType, SqlIdentifier.name(parentName), SqlIdentifier.name(oldName), SqlIdentifier.name(newName));
    }

    /**
     * {@link SqlOperators#rename(DbObjectType, String, String)}
     */
    public static RenameOperator rename(DbObjectType objectType, @Nullable SqlIdentifier parentName, SqlIdentifier oldName, SqlIdentifier newName) {
        return new RenameOperator(objectType, parentName, oldName, newName);
    }

    /**
     * Создает SELECT-запрос.
     *
     * @param columns список колонок для выбора
     * @param from    источник данных для запроса
     * @param groupBy набор группировки
     * @param having  HAVING-выражение
     * @return SELECT-запрос
     */
    public static SelectOperator select(List<ColumnAssignment> columns, TableSource from, GroupByExpressions groupBy, @Nullable SqlExpression having) {
        return select(columns, from, null, groupBy, having, new OrderByExpressions());
    }

    /**
     * {@link SqlOperators#select(List, TableSource, GroupByExpressions, SqlExpression)}
     */
    public static SelectOperator select(List<ColumnAssignment> columns, TableSource from, GroupByExpressions groupBy, @Nullable SqlExpression having,
                                        OrderByExpressions orderBy) {
        return select(columns, from, null, groupBy, having, orderBy);
    }

    /**
     * {@link SqlOperators#select(List, TableSource, GroupByExpressions, SqlExpression)}
     */
    public static SelectOperator select(List<ColumnAssignment> columns, TableSource from, GroupByExpressions groupBy) {
        return select(columns, from, groupBy, null, new OrderByExpressions());
    }

    /**
     * {@link SqlOperators#select(List, TableSource, GroupByExpressions, SqlExpression)}
     */
    public static SelectOperator select(List<ColumnAssignment> columns, TableSource from, GroupByExpressions groupBy, OrderByExpressions orderBy) {
        return select(columns, from, groupBy, null, orderBy);
    }

    /**
     * {@link SqlOperators#select(List, TableSource, GroupByExpressions, SqlExpression)}
     */
    public static SelectOperator select(List<ColumnAssignment> columns, TableSource from, @Nullable SqlExpression where) {
        return select(columns, from, where, new GroupByExpressions());
    }

    /**
     * {@link SqlOperators#select(List, TableSource, GroupByExpressions, SqlExpression)}
     */
    public static SelectOperator select(List<ColumnAssignment> columns, TableSource from, @Nullable SqlExpression where, OrderByExpressions orderBy) {
        return select(columns, from, where, new GroupByExpressions(), null, orderBy);
    }

    /**
     * {@link SqlOperators#select(List, TableSource, GroupByExpressions, SqlExpression)}
     */
    public static SelectOperator select(List<ColumnAssignment> columns, TableSource from) {
        return select(columns, from, null, new GroupByExpressions(), null);
    }

    /**
     * {@link SqlOperators#select(List, TableSource, GroupByExpressions, SqlExpression)}
     */
    public static SelectOperator select(List<ColumnAssignment> columns, TableSource from, OrderByExpressions orderBy) {
        return select(columns, from, null, new GroupByExpressions(), null, orderBy);
    }

    /**
     * {@link SqlOperators#select(List, TableSource, GroupByExpressions, SqlExpression)}
     */
    public static SelectOperator select(List<ColumnAssignment> columns, TableSource from, @Nullable SqlExpression where, GroupByExpressions groupBy) {
        return select(columns, from, where, groupBy, null);
    }

    /**
     * Создает таблицу-источник данных, у которого в запросе имеется множество FROM-ов, разделенных через запятую:
     * <code><pre>
     *  select a.id, b.age
     *  from t_a a, t_b b
     *  where a.id = b.id
     * </pre></code>
     * @param sources массив всех источников данных
     * @return запрос, содержащий множество источников данных по условию
     */
    public static MultiTableSource from(TableSource... sources) {
        return from(ImmutableList.copyOf(sources));
    }

    /**
     * Создает таблицу-источник данных, у которого в запросе имеется множество FROM-ов, разделенных через запятую:
     * <code><pre>
     *  select a.id, b.age
     *  from t_a a, t_b b
     *  where a.id = b.id
     * </pre></code>
     * @param sources массив всех источников данных
     * @return запрос, содержащий множество источников данных по условию
     */
    public static MultiTableSource from(List<TableSource> sources) {
        return new MultiTableSource(ImmutableList.copyOf(sources));
    }

    /**
     * Создает запрос <tt>from (select...)</tt>
     * @param select оператор {@link SelectOperator SELECT}.
     * @return запрос <tt>from (select...)</tt>
     */
   public static SelectTableSource from(SelectOperator select) {
      return from(UUID.randomUUID(), select);
   }

    /**
     * {@link SqlOperators#from(SelectOperator)}
     */
   public static SelectTableSource from(UUID tableSourceId, SelectOperator select) {
      return new SelectTableSource(tableSourceId, select);
   }


    /**
     * Создает оператор {@link TableSource FROM}.
     *
     * @param tableSource источник данных текущей таблицы
     * @return оператор {@link TableSource FROM}
     */
    public static TableSource from(TableSource tableSource) {
        return tableSource;
    }

    /**
     * Создает имя таблицы. Данный метод используется исключительно для читаемости кода.
     *
     * @param tableName  имя таблицы
     * @return идентификатор таблицы
     */
    public static SqlIdentifier from(String tableName) {
        return SqlIdentifier.name(tableName);
    }

    /**
     * Создает {@link Dual DUAL} таблицу, иначе говоря, таблицу с одной строкой. Данный метод необходим для
     * составления запросов вида <code>select 2 + 2</code>,
     * то есть выборки, которая не представлена никакими таблицами.
     *
     * @return {@link Dual}
     */
    public static TableSource dual() {
        return new Dual();
    }

    /**
     * Создает набор группировки.
     *
     * @param groupingExpressions  список группирует
     * @return набор группировки
     */
    public static GroupByExpressions groupBy(SqlExpression... groupingExpressions) {
        return new GroupByExpressions(ImmutableList.copyOf(groupingExpressions));
    }

    /**
     * {@link SqlOperators#groupBy(SqlExpression...)}
     */
    public static GroupByExpressions groupBy(List<SqlExpression> groupingExpressions) {
        return new GroupByExpressions(ImmutableList.copyOf(groupingExpressions));
    }

    /**
     * Создает having-выражение. Используется исключительно для читаемости кода.
     *
     * @param havingCondition  условие HAVING
     * @return HAVING-выражение
     */
    public static SqlExpression having(SqlExpression havingCondition) {
        return havingCondition;
    }

    /**
     * Создает набор сортировки.
     *
     * @param orderByExpressions  список сортируемых колонок
     * @return набор сортировки
     */
    public static OrderByExpressions orderBy(SqlExpression... orderByExpressions) {
        return new OrderByExpressions(ImmutableList.copyOf(orderByExpressions));
    }

    /**
     * {@link SqlOperators#orderBy(SqlExpression...)}
     */
    public static OrderByExpressions orderBy(List<SqlExpression> orderByExpressions) {
        return new OrderByExpressions(ImmutableList.copyOf(orderByExpressions));
    }

    /**
     * Создает условие. Используется исключительно для читаемости кода.
     *
     * @param condition  условие WHERE
     * @return WHERE-условие
     */
    public static SqlExpression where(SqlExpression condition) {
        return condition;
    }

    /**
     * Создает {@link SelectOperator SELECT}-запрос.
     *
     * @param columns          выбираемые колонки
     * @param from             таблица, источник данных
     * @param where            условие выборки
     * @param groupBy          условие группировки
     * @param having           having-выражение
     * @return SELECT-запрос
     */
    public static SelectOperator select(List<ColumnAssignment> columns, TableSource from, @Nullable SqlExpression where, GroupByExpressions groupBy, @Nullable SqlExpression having) {
        return select(columns, from, where, groupBy, having, new OrderByExpressions());
    }

    /**
     * Создает {@link SelectOperator SELECT}-запрос.
     *
     * @param columns          выбираемые колонки
     * @param from             таблица, источник данных
     * @param where            условие выборки
     * @param groupBy          условие группировки
     * @param having           having-выражение
     * @param orderBy          набор сортировки
     * @return SELECT-запрос
     */
    public static SelectOperator select(List<ColumnAssignment> columns, TableSource from, @Nullable SqlExpression where,
                                        GroupByExpressions groupBy, @Nullable SqlExpression having, OrderByExpressions orderBy) {
        return new SelectOperator(ImmutableList.copyOf(columns), from, where, groupBy.expressions, having, orderBy.expressions);
    }

    /**
     * Присваивает для колонки значение выражения.
     *
     * @param columnName        имя колонки таблицы
     * @param sqlExpression  выражение
     * @return присвоение для колонки значение выражения
     */
    public static ColumnAssignment set(String columnName, SqlExpression sqlExpression) {
        return assign(columnName, sqlExpression);
    }

    /**
     * Создает оператор {@link UpdateOperator UPDATE}.
     *
     * @param tableName         редактируемая таблица
     * @param columnAssignments список колонок для обновления
     *
     * @return обновление значение колонок у таблицы
     */
    public static UpdateOperator update(SqlIdentifier tableName, List<ColumnAssignment> columnAssignments) {
        return update(table(tableName), columnAssignments, null);
    }

    /**
     * Создает оператор {@link UpdateOperator UPDATE}.
     *
     * @param tableName         редактируемая таблица
     * @param columnAssignments список колонок для обновления
     * @param where            условие выборки
     *
     * @return обновление значение колонок у таблицы
     */
    public static UpdateOperator update(SqlIdentifier tableName, List<ColumnAssignment> columnAssignments, SqlExpression where) {
        return update(table(tableName), columnAssignments, null, where);
    }

    /**
     * См. {@link SqlOperators#update(SqlIdentifier, List)}
     *
     * @param updateTableReference  редактируемая таблица
     * @param columnAssignments         список колонок для обновления
     * @param tableSource      источник данных
     */
    public static UpdateOperator update(TableReference updateTableReference, List<ColumnAssignment> columnAssignments,
                                        @Nullable TableSource tableSource) {
        return update(updateTableReference, columnAssignments, tableSource, null);
    }

    /**
     * См. {@link SqlOperators#update(SqlIdentifier, List, SqlExpression)}
     *
     * @param updateTableReference редактируемая таблица
     * @param columnAssignments         список колонок для обновления
     * @param tableSource      источник данных
     * @param where           условие выборки
     */
    public static UpdateOperator update(TableReference updateTableReference, List<ColumnAssignment> columnAssignments,
                                        @Nullable TableSource tableSource, @Nullable SqlExpression where) {
        return new UpdateOperator(updateTableReference, ImmutableList.copyOf(columnAssignments), tableSource, where);
    }

    /**
     * Присваивает для колонки значение выражения.
     *
     * @param columnName    имя колонки таблицы
     * @param expression  выражение
     * @return присвоение для колонки значение выражения
     */
    public static ColumnAssignment assign(String columnName, SqlExpression expression) {
        return assign(SqlIdentifier.name(columnName), expression);
    }

    /**
     * {@link SqlOperators#assign(String, SqlExpression)}
     */
    public static ColumnAssignment assign(SqlIdentifier columnName, SqlExpression expression) {
        return new ColumnAssignment(columnName, expression);
    }


    /**
     * Набор группировки. Используется только внутри SELECT-запроса.
     */
    public static class GroupByExpressions {

        private final ImmutableList<SqlExpression> expressions;

        private GroupByExpressions() {
            this(ImmutableList.of());
        }

        private GroupByExpressions(ImmutableList<SqlExpression> expressions) {
            this.expressions = expressions;
        }
    }

    /**
     * Набор сортировки. Используется только внутри SELECT-запроса.
     */
    public static class OrderByExpressions {

        private final ImmutableList<SqlExpression> expressions;

        private OrderByExpressions() {
            this(ImmutableList.of());
        }

        private OrderByExpressions(ImmutableList<SqlExpression> expressions) {
            this.expressions = expressions;
        }
    }
}
