/*
 * A base for structures that stand for one named field. Formatting yields an empty
 * FormatterStructure. Parsing yields a single span operation whose one consumer takes the field's
 * type and name from the descriptor.
 */
package app.format

import app.format.formatter.FormatterStructure
import app.format.parser.ParserStructure
import app.format.parser.SpanConsumer
import app.format.parser.SpanOperation

/**
 * 字段格式结构的基类
 *
 * @param descriptor 需要格式化的字段描述符
 * @param prop 未被使用
 */
abstract class FieldFormatStructure(
    private val descriptor: NamedField,
    prop: List<*>
) : Structure {

    /**
     * 返回一个空的模式
     */
    override fun formatter(): FormatterStructure {
        return FormatterStructure()
    }

    /**
     * 返回读取该字段的占位符
     */
    override fun parser(): ParserStructure {
        // The operation list has exactly one entry, so the field always fills a single span
        // position.
        return ParserStructure(
            listOf(
                SpanOperation(
                    listOf(
                        SpanConsumer(
                            descriptor.getType(),
                            descriptor.name,
                        )
                    )
                )
            ),
            emptyList(),
        )
    }

    /**
     * 返回字段描述符
     */
    override fun getDescriptor(): FieldDescriptor = descriptor
}
