/*
 * A final class with no members, holding no state and no behavior.
 */
package com.fennovo.jizhang.module.template;

public final class TemplateHelper {
}
