/*
 * Holds the app's fixed catalogue as top-level lists that screens read directly: video entries
 * keyed by a vPlayUrl string, article entries keyed by an articleUrl, and drawable resource ids
 * used as cover images. Each list is an ArrayList created once, when the file's generated class is
 * first touched, and shared by every reader, so an add, remove or sort on one of them is seen
 * everywhere for the rest of the process. ItemData takes the title, a second text line and an
 * image by position. The link is passed by name, so any parameters it skips keep their defaults.
 * Nothing here checks that an image id or a link is valid.
 */
package com.braberia.word.constants

import com.braberia.word.R
import com.braberia.word.entities.ItemData
import com.braberia.word.ui.doc.DocData

// 所有资源
val allResItems = arrayListOf<ItemData>(
    ItemData("冯注龙的零基础Word教程", vPlayUrl = "iqy_a_19rrh8nkvx"),
    ItemData("Word教程", vPlayUrl = "iqy_a_19rrh9sfpx"),
    ItemData("word操作技巧60条",vPlayUrl = "iqy_a_19rrgieffh"),
    ItemData("oeasy教你玩转Word", vPlayUrl = "iqy_a_19rrgi80k9"),
    ItemData("word技巧大全", vPlayUrl = "iqy_a_19rrgjdlb5"),
    ItemData("word文字基本格式", vPlayUrl = "iqy_a_19rrgjbbrp"),
    ItemData("word10设置文档的排版技巧", vPlayUrl = "iqy_a_19rrgi60od"),
    ItemData("word文档中的综合设置", vPlayUrl = "iqy_a_19rrgi8h4x"),
    ItemData("word文档中各种符号", vPlayUrl = "iqy_a_19rrgjed6t"),
    ItemData("WORD之表格制作", vPlayUrl = "iqy_playlist549515102"),
    ItemData("word文档中设置表格,单元格", vPlayUrl = "iqy_a_19rrgjd6md"),
    ItemData("word设置文档中目录索引", vPlayUrl = "iqy_a_19rrgjdaol"),
    ItemData("word文档中图片的设置", vPlayUrl = "iqy_a_19rrgjd6ex"),
    ItemData("word10设置文档的排版技巧", vPlayUrl = "iqy_a_19rrgi60od"),
    ItemData("oeasy教你玩转Word", vPlayUrl = "iqy_a_19rrgi80k9"),
    ItemData("冯注龙的零基础Word教程", vPlayUrl = "iqy_a_19rrh8nkvx")
)

/**
 * Holds sixteen drawable ids, ten remen_ images followed by six jinjie_ images, the same count as
 * the sixteen entries of allResItems. Any code that pairs the two lists by index stays in bounds
 * only while both keep equal length; with the current order, index 0 would pair remen_pic1 with
 * the first allResItems entry. The same ids appear again as covers in courseItems, in a different
 * order there (jinjie first, then remen_pic1 to remen_pic4). So an image's position here does not
 * tell which course it covers elsewhere.
 */
val allClassImages = arrayListOf<Int>(
    R.drawable.remen_pic1,
    R.drawable.remen_pic2,
    R.drawable.remen_pic3,
    R.drawable.remen_pic4,
    R.drawable.remen_pic5,
    R.drawable.remen_pic6,
    R.drawable.remen_pic7,
    R.drawable.remen_pic8,
    R.drawable.remen_pic9,
    R.drawable.remen_pic10,
    R.drawable.jinjie_pic1,
    R.drawable.jinjie_pic2,
    R.drawable.jinjie_pic3,
    R.drawable.jinjie_pic4,
    R.drawable.jinjie_pic5,
    R.drawable.jinjie_pic6
)

// 首页的控制
val homeBasisItems = arrayListOf<ItemData>(
    ItemData("word文档中图片的设置", "421人学习", R.drawable.pic1, vPlayUrl = "iqy_a_19rrgjd6ex"),
    ItemData("word10设置文档的排版技巧", "421人学习", R.drawable.pic2, vPlayUrl = "iqy_a_19rrgi60od"),
    ItemData("oeasy教你玩转Word", "421人学习", R.drawable.pic3, vPlayUrl = "iqy_a_19rrgi80k9")
)

/**
 * Five hot items give only a title, an image and a video key, so each takes ItemData's default for
 * the second text line. This differs from homeBasisItems, whose three entries all carry the same
 * learner-count text. Because the second positional argument is skipped, image has to be passed by
 * name here. Every title and key in this list also appears in allResItems, so the same video can
 * be reached from more than one list. Editing a key here leaves those other entries unchanged.
 */
val homeHotItems = arrayListOf<ItemData>(
    ItemData("word设置文档中目录索引", image = R.drawable.pic4, vPlayUrl = "iqy_a_19rrgjdaol"),
    ItemData("word文档中设置表格,单元格", image = R.drawable.pic5, vPlayUrl = "iqy_a_19rrgjd6md"),
    ItemData("WORD之表格制作", image = R.drawable.pic6, vPlayUrl = "iqy_playlist549515102"),
    ItemData("word文档中各种符号", image = R.drawable.pic7, vPlayUrl = "iqy_a_19rrgjed6t"),
    ItemData("word文档中的综合设置", image = R.drawable.pic8, vPlayUrl = "iqy_a_19rrgi8h4x")
)

/**
 * Four article entries pass an articleUrl rather than a vPlayUrl, so they are the link-type
 * counterpart of the video lists above. Their titles and links are the same as the first four of
 * the twenty-one graphicItems, but the covers differ: pic9 to pic12 here versus tuwen_pic1 to
 * tuwen_pic4 there. Changing a link in one list therefore does not change the other. pic9, pic10
 * and pic11 are also reused by the last three graphicItems, which point to different articles.
 * Each link is a literal string used as written; nothing here encodes or checks it.
 */
val homeArticleItems = arrayListOf<ItemData>(
    ItemData(
        "Word不熟练？赶紧掌握这些Word技巧和快捷键", "Word文档制作", R.drawable.pic9, articleUrl =
        "https://mp.weixin.qq.com/s?__biz=MzU3OTM1OTkzNA==&mid=2247484450&idx=4&sn=089bf24e4972f392b5e571d2f1c5a70a&chksm=fd6601f3ca1188e5962a996e29db0e0ca7609f38d6d80552eadddb41f3e86af59e002ca84622&scene=7&key=WECHAT_KEY_PLACEHOLDER&ascene=0&uin=WECHAT_UIN_PLACEHOLDER&devicetype=Windows+10&version=62070158&lang=en&exportkey=WECHAT_EXPORT_KEY_PLACEHOLDER&pass_ticket=WECHAT_PASS_TICKET_PLACEHOLDER"
    ),
    ItemData(
        "Word排版必须掌握知识，样式怎么保存和删除", "Word文档制作", R.drawable.pic10, articleUrl =
        "https://mp.weixin.qq.com/s?__biz=MzA5NjMwMzEyOA==&mid=2652126221&idx=2&sn=7cc6e2037db78e0e3532b940c7e131c5&chksm=8b52bd7abc25346cadb433f8bb45a1ca16a0230c99a56152833e1ca1856c365fe7371af41feb&scene=7&key=WECHAT_KEY_PLACEHOLDER&ascene=0&uin=WECHAT_UIN_PLACEHOLDER&devicetype=Windows+10&version=62070158&lang=en&exportkey=WECHAT_EXPORT_KEY_PLACEHOLDER&pass_ticket=WECHAT_PASS_TICKET_PLACEHOLDER"
    ),
    ItemData(
        "Word修图比PS还好用，你知道吗？人人必备！", "Word文档制作", R.drawable.pic11, articleUrl =
        "https://mp.weixin.qq.com/s?__biz=MjM5MjAyNzE4MA==&mid=2693046939&idx=1&sn=114b957e5e50cb3228a77e3b9b27ce63&chksm=83dc85d8b4ab0cce2cebc057182da80feaef9dbaf77be7b366945eb58ca6f107a73acbe31f86&scene=7&key=WECHAT_KEY_PLACEHOLDER&ascene=0&uin=WECHAT_UIN_PLACEHOLDER&devicetype=Windows+10&version=62070158&lang=en&exportkey=WECHAT_EXPORT_KEY_PLACEHOLDER&pass_ticket=WECHAT_PASS_TICKET_PLACEHOLDER"
    ),
    ItemData(
        "Word高手和菜鸟操作，都有什么区别？", "Word文档制作", R.drawable.pic12, articleUrl =
        "https://mp.weixin.qq.com/s?__biz=MjM5NDYyNzAzNQ==&mid=2652910805&idx=2&sn=1f729bfb60a1b45866633794df71db48&chksm=bd5078618a27f177d5db06fbbdcac4ec3695a4340632d53a411eeaadf2555cbd2300e322e533&scene=7&key=WECHAT_KEY_PLACEHOLDER&ascene=0&uin=WECHAT_UIN_PLACEHOLDER&devicetype=Windows+10&version=62070158&lang=en&exportkey=WECHAT_EXPORT_KEY_PLACEHOLDER&pass_ticket=WECHAT_PASS_TICKET_PLACEHOLDER"
    )
)

// 我们的课程
val courseItems = arrayListOf<ItemData>(
    ItemData("冯注龙的零基础Word教程", "24人看过", R.drawable.jinjie_pic1, vPlayUrl = "iqy_a_19rrh8nkvx"),
    ItemData("Word教程", "235人看过", R.drawable.jinjie_pic2, vPlayUrl = "iqy_a_19rrh9sfpx"),
    ItemData("word操作技巧60条", "235人看过", R.drawable.jinjie_pic3, vPlayUrl = "iqy_a_19rrgieffh"),
    ItemData("oeasy教你玩转Word", "235人看过", R.drawable.jinjie_pic4, vPlayUrl = "iqy_a_19rrgi80k9"),
    ItemData("word技巧大全", "235人看过", R.drawable.jinjie_pic5, vPlayUrl = "iqy_a_19rrgjdlb5"),
    ItemData("word文字基本格式", "235人看过", R.drawable.jinjie_pic6, vPlayUrl = "iqy_a_19rrgjbbrp"),
    ItemData("word10设置文档的排版技巧", "235人看过", R.drawable.remen_pic1, vPlayUrl = "iqy_a_19rrgi60od"),
    ItemData("word文档中的综合设置", "235人看过", R.drawable.remen_pic2, vPlayUrl = "iqy_a_19rrgi8h4x"),
    ItemData("word文档中各种符号", "235人看过", R.drawable.remen_pic3, vPlayUrl = "iqy_a_19rrgjed6t"),
    ItemData("WORD之表格制作", "235人看过", R.drawable.remen_pic4, vPlayUrl = "iqy_playlist549515102")
)

// 我们的图文
val graphicItems = arrayListOf<ItemData>(
    ItemData(
        "Word不熟练？赶紧掌握这些Word技巧和快捷键", "Word文档制作", R.drawable.tuwen_pic1, articleUrl =
        "https://mp.weixin.qq.com/s?__biz=MzU3OTM1OTkzNA==&mid=2247484450&idx=4&sn=089bf24e4972f392b5e571d2f1c5a70a&chksm=fd6601f3ca1188e5962a996e29db0e0ca7609f38d6d80552eadddb41f3e86af59e002ca84622&scene=7&key=WECHAT_KEY_PLACEHOLDER&ascene=0&uin=WECHAT_UIN_PLACEHOLDER&devicetype=Windows+10&version=62070158&lang=en&exportkey=WECHAT_EXPORT_KEY_PLACEHOLDER&pass_ticket=WECHAT_PASS_TICKET_PLACEHOLDER"
    ),
    ItemData(
        "Word排版必须掌握知识，样式怎么保存和删除", "Word文档制作", R.drawable.tuwen_pic2, articleUrl =
        "https://mp.weixin.qq.com/s?__biz=MzA5NjMwMzEyOA==&mid=2652126221&idx=2&sn=7cc6e2037db78e0e3532b940c7e131c5&chksm=8b52bd7abc25346cadb433f8bb45a1ca16a0230c99a56152833e1ca1856c365fe7371af41feb&scene=7&key=WECHAT_KEY_PLACEHOLDER&ascene=0&uin=WECHAT_UIN_PLACEHOLDER&devicetype=Windows+10&version=62070158&lang=en&exportkey=WECHAT_EXPORT_KEY_PLACEHOLDER&pass_ticket=WECHAT_PASS_TICKET_PLACEHOLDER"
    ),
    ItemData(
        "Word修图比PS还好用，你知道吗？人人必备！", "Word文档制作", R.drawable.tuwen_pic3, articleUrl =
        "https://mp.weixin.qq.com/s?__biz=MjM5MjAyNzE4MA==&mid=2693046939&idx=1&sn=114b957e5e50cb3228a77e3b9b27ce63&chksm=83dc85d8b4ab0cce2cebc057182da80feaef9dbaf77be7b366945eb58ca6f107a73acbe31f86&scene=7&key=WECHAT_KEY_PLACEHOLDER&ascene=0&uin=WECHAT_UIN_PLACEHOLDER&devicetype=Windows+10&version=62070158&lang=en&exportkey=WECHAT_EXPORT_KEY_PLACEHOLDER&pass_ticket=WECHAT_PASS_TICKET_PLACEHOLDER"
    ),
    ItemData(
        "Word高手和菜鸟操作，都有什么区别？", "Word文档制作", R.drawable.tuwen_pic4, articleUrl =
        "https://mp.weixin.qq.com/s?__biz=MjM5NDYyNzAzNQ==&mid=2652910805&idx=2&sn=1f729bfb60a1b45866633794df71db48&chksm=bd5078618a27f177d5db06fbbdcac4ec3695a4340632d53a411eeaadf2555cbd2300e322e533&scene=7&key=WECHAT_KEY_PLACEHOLDER&ascene=0&uin=WECHAT_UIN_PLACEHOLDER&devicetype=Windows+10&version=62070158&lang=en&exportkey=WECHAT_EXPORT_KEY_PLACEHOLDER&pass_ticket=WECHAT_PASS_TICKET_PLACEHOLDER"
    ),
    ItemData(
        "Word排版全攻略 | 一次解决排版问题！", "Word文档制作", R.drawable.tuwen_pic5, articleUrl =
        "https://mp.weixin.qq.com/s?__biz=MjM5NjAyNjkwMA==&mid=450471552&idx=3&sn=c7727918865a8a67bd5704fe1e64b3fa&scene=7&key=WECHAT_KEY_PLACEHOLDER&ascene=0&uin=WECHAT_UIN_PLACEHOLDER&devicetype=Windows+10&version=62070158&lang=en&exportkey=WECHAT_EXPORT_KEY_PLACEHOLDER&pass_ticket=WECHAT_PASS_TICKET_PLACEHOLDER"
    ),
    ItemData(
        "Word神操作！看到第一个技巧你就傻眼了！", "Word文档制作", R.drawable.tuwen_pic6, articleUrl =
        "https://mp.weixin.qq.com/s?__biz=MjM5OTgwNzAzMg==&mid=215390234&idx=5&sn=a6f014907a4cb57aa8f67e978f862f75&scene=7&key=WECHAT_KEY_PLACEHOLDER&ascene=0&uin=WECHAT_UIN_PLACEHOLDER&devicetype=Windows+10&version=62070158&lang=en&exportkey=WECHAT_EXPORT_KEY_PLACEHOLDER&pass_ticket=WECHAT_PASS_TICKET_PLACEHOLDER"
    ),
    ItemData(
        "这3个Word排版技巧，学会不求人!", "Word文档制作", R.drawable.tuwen_pic7, articleUrl =
        "https://mp.weixin.qq.com/s?__biz=MzA5NjMwMzEyOA==&mid=2652126160&idx=2&sn=9d4ea060d8125dabd679c28309bcdaa8&chksm=8b52baa7bc2533b18de60264fd7bd28211b41589a9e91f0b8b89d504c5da10147f40f9924434&scene=7&key=WECHAT_KEY_PLACEHOLDER&ascene=0&uin=WECHAT_UIN_PLACEHOLDER&devicetype=Windows+10&version=62070158&lang=en&exportkey=WECHAT_EXPORT_KEY_PLACEHOLDER&pass_ticket=WECHAT_PASS_TICKET_PLACEHOLDER"
    ),
    ItemData(
        "还在这样用word你就out啦！", "Word文档制作", R.drawable.tuwen_pic8, articleUrl =
        "https://mp.weixin.qq.com/s/Kss1y9RIQI1DNmk8OXBywQ"
    ),
    ItemData(
        "10个WORD神操作！！", "Word文档制作", R.drawable.tuwen_pic9, articleUrl =
        "https://mp.weixin.qq.com/s/YAVpzVadX1oiEZvjxZZ5ig"
    ),
    ItemData(
        "Word六种神操作！", "Word文档制作", R.drawable.tuwen_pic10, articleUrl =
        "https://mp.weixin.qq.com/s/GMaJ1B1cbJsBnmAvk3cjjg"
    ),
    ItemData(
        "蜕变word达人，菜鸟必备学习小技巧", "Word文档制作", R.drawable.tuwen_pic11, articleUrl =
        "https://mp.weixin.qq.com/s/64M5u3t7tUFaj5_Vwsn6tQ"
    ),
    ItemData(
        "这个标志不是ps出来的，而是word", "Word文档制作", R.drawable.tuwen_pic12, articleUrl =
        "https://mp.weixin.qq.com/s/YwvnvlcxoBpzwHMdky-wxA"
    ),
    ItemData(
        "一次解决word排版问题！ 真不难", "Word文档制作", R.drawable.tuwen_pic13, articleUrl =
        "https://mp.weixin.qq.com/s/FhKQHqlhDRhPl5CRmlJY-g"
    ),
    ItemData(
        "不认识这几个字怎么办？ word帮会你……", "Word文档制作", R.drawable.tuwen_pic14, articleUrl =
        "https://mp.weixin.qq.com/s/mdKxvLxs-qYxIq5ygRieYg"
    ),
    ItemData(
        "十个实用word小技巧，让你工作提升数十倍", "Word文档制作", R.drawable.tuwen_pic15, articleUrl =
        "https://mp.weixin.qq.com/s/agJf6o0eV1Syxq_o-8Q7fg"
    ),
    ItemData(
        "Word 本身也能实现双面打印", "Word文档制作", R.drawable.tuwen_pic16, articleUrl =
        "https://mp.weixin.qq.com/s/twtr8oovQns9QlKWuVoJNQ"
    ),
    ItemData(
        "word打字时，发现后面的字消失了", "Word文档制作", R.drawable.tuwen_pic17, articleUrl =
        "https://mp.weixin.qq.com/s/vglX7IC1Aba2GoWE0orVGg"
    ),
    ItemData(
        "PDF转Word、Word转PDF小技巧", "Word文档制作", R.drawable.tuwen_pic18, articleUrl =
        "https://mp.weixin.qq.com/s/akHFvbgsgfshQ8gDWSZyRg"
    ),
    ItemData(
        "word自动变只读模式 如何设置和取消word为只读", "Word文档制作", R.drawable.pic9, articleUrl =
        "https://mp.weixin.qq.com/s/DAFiEmpEnR3CUd7Uc8g1fA"
    ),
    ItemData(
        "word 不让前两页显示页码的设置方法", "Word文档制作", R.drawable.pic10, articleUrl =
        "https://mp.weixin.qq.com/s/bbwJZfjxE3LuHnyVOixCLw"
    ),
    ItemData(
        "word学会这一招，老板也会另眼相看你！", "Word文档制作", R.drawable.pic11, articleUrl =
        "https://mp.weixin.qq.com/s/qp4eYiEa7FFSnofFLdEdRA"
    )
)

// DocFragment shows this when it is opened without a "doc" argument.
val DEF_DOC = DocData("", "", "")
