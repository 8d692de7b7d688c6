package app.format

import app.format.fields.FieldMetadata
import app.format.support.FieldValue

/**
 * 提供命名字段的具体实现数据
 *
 * @property type 字段类型
 * @property value 字段值
 * @constructor 创建具体的命名字段对象，值可以省略，名称取自类型
 * @param type 参考 [getType]
 * @param value 参考 [getValue]
 */
public class NamedField(
    private val type: FieldAccessor,
    private val value: FieldValue? = null
) : FieldDescriptor() {

    /**
     * 字段名称取自字段类型的名称
     */
    override val name: String = type.name

    /**
     * 始终为 null
     */
    override val metadata: FieldMetadata? = null

    /**
     * 返回字段的类型
     */
    override fun getType(): FieldAccessor = type

    /**
     * [FieldDescriptor.getValue]
     */
    override fun getValue(): Any? = value
}
