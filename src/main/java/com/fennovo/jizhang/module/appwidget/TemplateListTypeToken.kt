/*
 * Gives Gson the generic list type for parsing cached templates.
 */
package com.fennovo.jizhang.module.appwidget

import com.google.gson.reflect.TypeToken
import com.fennovo.jizhang.net.resp.TemplateListRespBean

class TemplateListTypeToken : TypeToken<ArrayList<TemplateListRespBean>>()
