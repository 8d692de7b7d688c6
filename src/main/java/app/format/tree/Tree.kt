package app.format.tree

import app.format.parser.ParserStructure

/** Joins parsers one after another: their operations in order. */
fun toTree(parts: List<ParserStructure>): ParserStructure = ParserStructure(parts.flatMap { it.operations }, emptyList())
