/*
 * Defines four fixed template categories, each pairing drawable previews with document file names
 * by list index. Each also carries a caller-supplied type string. Serializable lets an instance
 * travel in a Bundle, as TempFragment does with its arguments.
 */
package com.braberia.word.ui.home.page.temp

import com.braberia.word.R
import java.io.Serializable

/**
 * Expands to String and names the category key passed through as type.
 */
private typealias TemplateType = String

/**
 * 列表分类 图片、名字、状态
 */
sealed class TempInfo(val type: TemplateType, val images: List<Int>, val names: List<String>) : Serializable {

    /**
     * Seven previews matched one-to-one with seven file names.
     */
    class Finance(state: TemplateType) : TempInfo(
        state,
        listOf(
            R.drawable.aa_moban12,
            R.drawable.aa_moban13,
            R.drawable.aa_moban4,
            R.drawable.aa_moban8,
            R.drawable.aa_moban1,
            R.drawable.aa_moban17,
            R.drawable.aa_moban15,
        ), listOf(
            "个人工作总结.docx",
            "会议签到.docx",
            "会议纪要.docx",
            "员工到职单.doc",
            "员工加薪申请审批表.doc",
            "运营计划书.doc",
            "项目策划书.docx",
        )
    )

    /**
     * Three previews and three names, paired by position.
     */
    class Warehouse(state: TemplateType) : TempInfo(
        state,
        listOf(
            R.drawable.aa_moban9,
            R.drawable.aa_moban3,
            R.drawable.aa_moban14,
        ), listOf(
            "员工绩效考核表.doc",
            "工作总结表.doc",
            "绩效KPI.doc",
        )
    )

    /**
     * Two previews and two names, paired by position.
     */
    class Product(state: TemplateType) : TempInfo(
        state,
        listOf(
            R.drawable.aa_moban2,
            R.drawable.aa_moban6,
        ), listOf(
            "报价单.doc",
            "物品采购申请单.doc",
        )
    )

    /**
     * Five previews and five names, paired by position.
     */
    class Personnel(state: TemplateType) : TempInfo(
        state,
        listOf(
            R.drawable.aa_moban5,
            R.drawable.aa_moban10,
            R.drawable.aa_moban7,
            R.drawable.aa_moban16,
            R.drawable.aa_moban11,
        ), listOf(
            "培训学员意见调查表.doc",
            "招聘人员登记表.doc",
            "新员工入职面谈表.doc",
            "薪酬管理.doc",
            "费用报销.doc",
        )
    )

}
