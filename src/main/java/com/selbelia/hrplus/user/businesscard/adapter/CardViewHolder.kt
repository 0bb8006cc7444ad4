/*
 * Builds and fills one business-card view from one of ten card templates, selected by a 0-based
 * type or by a template code. The companion turns a code into a type and inflates one of four
 * layouts, with the holder stored as the root's tag. The constructor's init then fixes the
 * template's website text, logo, company image, QR image and the label prefix for each field.
 * After that, bind or the chainable bindX methods copy values into the held CardBean and show or
 * hide each field's view.
 */
package com.selbelia.hrplus.user.businesscard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.user.R
import com.selbelia.hrplus.user.businesscard.bean.CardBean
import com.selbelia.hrplus.user.databinding.UserItemCard10Binding
import com.selbelia.hrplus.user.databinding.UserItemCard7Binding
import com.selbelia.hrplus.user.databinding.UserItemCard9Binding
import com.selbelia.hrplus.user.databinding.UserItemCardBinding
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.hrplus.utils.ext.setLayoutHeight
import com.selbelia.hrplus.utils.ext.setLeftMargin
import com.selbelia.hrplus.utils.ext.setVisible

/**
 * type is the 0-based template index, the key of TYPE_NAMES; nearly every branch below compares
 * type + 1, the 1-based style number 1..10.
 */
class CardViewHolder(
    binding: ViewBinding,
    val type: Int
) : BaseAdapter.ViewHolder(binding) {
    companion object {
        private val ODD_TYPES = arrayOf(1, 3, 5, 7, 9)
        private val EVEN_TYPES = arrayOf(2, 4, 6, 8, 10)
        /**
         * Style-number groups, tested with `in` against type + 1 rather than against type itself.
         */
        private val TYPES_1_2 = arrayOf(1, 2)
        private val TYPES_3_4 = arrayOf(3, 4)
        private val TYPES_5_6 = arrayOf(5, 6)
        private val TYPES_7_8 = arrayOf(7, 8)
        private val TYPES_9_10 = arrayOf(9, 10)
        /**
         * Maps each 0-based type to a pair of template code and localized template name; the names
         * are read through resToString once, when the companion is initialized.
         */
        private val TYPE_NAMES = hashMapOf(
            0 to ("group" to resToString(com.selbelia.resource.R.string.sany_group)),
            1 to ("group_en" to resToString(com.selbelia.resource.R.string.sany_group_en)),
            2 to ("heavy_equipment" to resToString(com.selbelia.resource.R.string.sany_heavy_equipment)),
            3 to ("heavy_equipment_en" to resToString(com.selbelia.resource.R.string.heavy_equipment_en)),
            4 to ("heavy_industry_01" to resToString(com.selbelia.resource.R.string.sany_heavy_industry_01)),
            5 to ("heavy_industry_en_01" to resToString(com.selbelia.resource.R.string.sany_heavy_industry_en_01)),
            6 to ("heavy_industry_02" to resToString(com.selbelia.resource.R.string.sany_heavy_industry_02)),
            7 to ("heavy_industry_en_02" to resToString(com.selbelia.resource.R.string.sany_heavy_industry_en_02)),
            8 to ("internation" to resToString(com.selbelia.resource.R.string.sany_internation)),
            9 to ("internation_en" to resToString(com.selbelia.resource.R.string.sany_internation_en))
        )

        /**
         * Linear search of the codes; a null or unknown code falls back to type 0, e.g.
         * "heavy_equipment_en" gives 3 and anything unmatched gives 0.
         */
        fun typeOf(code: String?): Int {
            return TYPE_NAMES.entries.firstOrNull { it.value.first == code }?.key
                ?: 0
        }

        fun createByCode(context: Context, parent: ViewGroup?, code: String?): CardViewHolder {
            val type = typeOf(code)
            return createByType(context, parent, type)
        }

        /**
         * @param type starts with 0
         */
        fun createByType(context: Context, parent: ViewGroup?, type: Int): CardViewHolder {
            // Chooses the layout by style number: 9 and 10 have their own layouts, 7 and 8 share
            // one, and everything else, including out-of-range types, uses the common layout. For
            // example, type 3 is style 4 and gets UserItemCardBinding.
            val binding = run {
                when (type + 1) {
                    //样式9
                    9 -> UserItemCard9Binding
                        .inflate(LayoutInflater.from(context), parent, false)
                    //样式10
                    10 -> UserItemCard10Binding
                        .inflate(LayoutInflater.from(context), parent, false)
                    //7和8使用同种布局
                    7, 8 -> UserItemCard7Binding
                        .inflate(LayoutInflater.from(context), parent, false)
                    //1~6使用同种布局
                    else -> UserItemCardBinding
                        .inflate(LayoutInflater.from(context), parent, false)
                }
            }

            val viewHolder = CardViewHolder(binding, type)
            // Stores the holder on the root view so code holding only the inflated view can get
            // the holder back.
            binding.root.tag = viewHolder
            return viewHolder
        }

        /**
         * Returns null for any type outside 0..9, which leaves the card's template code and name
         * null.
         */
        fun typeInfo(type: Int): Pair<String, String>? {
            return TYPE_NAMES[type]
        }
    }

    /**
     * 姓名
     */
    private val nameView: TextView? by lazy { itemView.findViewById(R.id.tv_name) }

    /**
     * 职位
     */
    private val jobView: TextView? by lazy { itemView.findViewById(R.id.tv_job) }

    /**
     * Separator between job and org; bindJob and bindDept show it only when both values are
     * non-empty. Each view here is looked up lazily and is null when the chosen layout lacks that
     * id, so every later ?. call quietly skips views the template does not have.
     */
    private val line3: View? by lazy { itemView.findViewById(R.id.v_line3) }

    /**
     * 公司/部门
     */
    private val orgView: TextView? by lazy { itemView.findViewById(R.id.tv_org) }

    /**
     * 地址
     */
    private val addressView: TextView? by lazy { itemView.findViewById(R.id.tv_address) }

    /**
     * 地址标题
     */
    private val addressTitleView: TextView? by lazy { itemView.findViewById(R.id.tv_address_title) }

    /**
     * 电话
     */
    private val telView: TextView? by lazy { itemView.findViewById(R.id.tv_tel) }

    /**
     * 移动电话
     */
    private val mobileView: TextView? by lazy { itemView.findViewById(R.id.tv_mobile) }

    /**
     * 邮箱
     */
    private val emailView: TextView? by lazy { itemView.findViewById(R.id.tv_email) }

    /**
     * 传真
     */
    private val faxView: TextView? by lazy { itemView.findViewById(R.id.tv_fax) }

    /**
     * 邮编
     */
    private val zipView: TextView? by lazy { itemView.findViewById(R.id.tv_zip) }

    /**
     * 网址
     */
    private val webView: TextView? by lazy { itemView.findViewById(R.id.tv_web) }

    /**
     * logo
     */
    private val logoView: ImageView? by lazy { itemView.findViewById(R.id.iv_logo) }

    /**
     * 公司
     */
    private val companyView: ImageView? by lazy { itemView.findViewById(R.id.iv_company) }

    /**
     * 二维码
     */
    private val qrView: ImageView? by lazy { itemView.findViewById(R.id.iv_qr) }

    /**
     * 编辑按钮
     */
    public val editView: TextView? by lazy { itemView.findViewById(R.id.tv_edit) }

    public val deleteView: TextView? by lazy { itemView.findViewById(R.id.tv_del) }

    public val downloadView: TextView? by lazy { itemView.findViewById(R.id.tv_download) }

    public val cardContainer: View? by lazy { itemView.findViewById(R.id.cl_card) }

    public val editGroup: Group? by lazy { itemView.findViewById(R.id.g_edit) }

    /**
     * Starts as an empty card carrying only the template code and name; bind later replaces it
     * with the caller's bean after copying these two values into it.
     */
    var card: CardBean = CardBean(
        templateCode = typeInfo(type)?.first,
        templateName = typeInfo(type)?.second
    )
        private set
    /**
     * Text put in front of each field's value, keyed by the view object; filled in init, so the
     * bindX methods must run after construction to get labels.
     */
    private val labelPrefixes = hashMapOf<View?, String>()

    init {
        run {
            val website = when (type + 1) {
                in TYPES_3_4 -> "www.corp-equipment.example"
                in TYPES_7_8 -> "www.corp-cn.example"
                in TYPES_9_10 -> "www.corp-global.example"
                else -> "www.corp-group.example"
            }
            // Fixed per template; no bind method changes it.
            webView?.text = website
        }

        run {
            val type = type + 1
            if (type == 8) {
                // Only style 8 resizes the logo, to 30dp.
                logoView?.setLayoutHeight(toPx(30))
            }
        }

        run {
            val type = type + 1
            val logoRes = when (type) {
                in TYPES_3_4 -> R.drawable.user_svg_card_sany2
                8 -> R.drawable.user_svg_card_sany3
                in TYPES_9_10 -> R.drawable.user_svg_card_sany4
                else -> R.drawable.user_svg_card_sany
            }
            logoView?.setImageResource(logoRes)
        }

        run {
            val type = type + 1
            when (type) {
                // Style 8 hides the company image entirely, so none of the image choices below
                // apply to it.
                8 -> companyView?.setGone()
                else -> {
                    val companyRes = when (type) {
                        1 -> R.drawable.user_svg_card_company
                        7 -> R.drawable.user_svg_card_company3
                        2 -> R.drawable.user_svg_card_company_en
                        3 -> R.drawable.user_svg_card_company2
                        4 -> R.drawable.user_svg_card_company2_en
                        5 -> R.drawable.user_svg_card_company3
                        6 -> R.drawable.user_svg_card_company3_en
                        else -> R.drawable.user_svg_card_company
                    }
                    companyView?.setImageResource(companyRes)
                    // Even styles 2, 4, 6 and 10 shrink the company image to 8dp; styles 9 and 10
                    // use the default image.
                    if (type % 2 == 0) {
                        companyView?.setLayoutHeight(toPx(8))
                    }
                }
            }
        }

        run {
            val qrRes = when (type + 1) {
                1, 2 -> R.mipmap.user_card_qr
                3, 4 -> R.mipmap.user_card_qr2
                5, 6 -> R.mipmap.user_card_qr3
                9, 10 -> R.mipmap.user_card_qr5
                else -> R.mipmap.user_card_qr
            }
            qrView?.setImageResource(qrRes)
        }

        // Without a separate title view the address label goes in front of the address text
        if (addressTitleView == null) {
            // Only styles 1, 3 and 5 carry an address label; layouts that have a title view show
            // it there, and the text prefix stays empty.
            labelPrefixes[addressView] = when (type + 1) {
                1, 3, 5 -> resToString(com.selbelia.resource.R.string.address)
                else -> ""
            }
        } else {
            addressTitleView?.text = when (type + 1) {
                1, 3, 5 -> resToString(com.selbelia.resource.R.string.address)
                else -> ""
            }
            labelPrefixes[addressView] = ""
        }

        // Odd styles 1..7 use localized labels and even styles 2..8 use English literals such as
        // "Tel: "; styles 9 and 10 get no labels.
        labelPrefixes[zipView] = when (type + 1) {
            1, 3, 5, 7 -> resToString(com.selbelia.resource.R.string.zip)
            2, 4, 6, 8 -> ""
            else -> ""
        }

        labelPrefixes[telView] = when (type + 1) {
            1, 3, 5, 7 -> resToString(com.selbelia.resource.R.string.phone)
            2, 4, 6, 8 -> "Tel: "
            else -> ""
        }

        labelPrefixes[faxView] = when (type + 1) {
            1, 3, 5, 7 -> resToString(com.selbelia.resource.R.string.fax)
            2, 4, 6, 8 -> "Fax: "
            else -> ""
        }

        labelPrefixes[mobileView] = when (type + 1) {
            1, 3, 5, 7 -> resToString(com.selbelia.resource.R.string.mobile)
            2, 4, 6, 8 -> "Mobile: "
            else -> ""
        }

        labelPrefixes[emailView] = when (type + 1) {
            1, 3, 5, 7 -> resToString(com.selbelia.resource.R.string.email)
            2, 4, 6, 8 -> "E-mail: "
            else -> ""
        }
    }

    /**
     * A null bean is ignored and the previous card stays. The bean passed in is changed (template
     * fields overwritten) and kept as card, so later bindX calls write into that same object.
     * bindJob runs before bindDept, so at that point card.dept is still the bean's raw value;
     * bindDept then checks the already trimmed job, and the separator ends up right either way.
     */
    fun bind(bean: CardBean?) {
        if (bean == null) {
            return
        }
        bean.templateCode = card.templateCode
        bean.templateName = card.templateName
        card = bean
        bindUserName(bean.userName)
        bindAddress(bean.address)
        bindJob(bean.job)
        bindTel(bean.tel)
        bindFax(bean.fax)
        bindDept(bean.dept)
        bindMobile(bean.mobile)
        bindEmail(bean.email)
        bindPostCode(bean.postCode)
    }

    /**
     * Only stores the code; no view shows it. Returning this lets calls chain, e.g.
     * bindCode(c).bindEmail(e).
     */
    fun bindCode(code: String?): CardViewHolder {
        card.code = code
        return this
    }

    fun bindEmail(email: String?): CardViewHolder {
        card.email = email
        if(email.isNullOrEmpty()) {
            emailView?.setGone()
        } else {
            emailView?.setVisible()
            emailView?.text = "${labelPrefixes[emailView]}$email"
        }
        return this
    }

    fun bindFax(fax: String?): CardViewHolder {
        card.fax = fax
        if(fax.isNullOrEmpty()) {
            faxView?.setGone()
        } else {
            faxView?.setVisible()
            faxView?.text = "${labelPrefixes[faxView]}$fax"
        }
        return this
    }

    fun bindJob(job: String?): CardViewHolder {
        // Keeps only the first line, e.g. "Engineer\nLead" becomes "Engineer", and stores that
        // trimmed value in the card.
        val line1 = job                     //取第1行
            ?.substringBefore('\n')
        card.job = line1
        if(line1.isNullOrEmpty()) {
            jobView?.setGone()
            line3?.setGone()
            // With no job, org moves to the start with a zero margin; only styles 9 and 10 set it
            // back to 4dp when a job comes back.
            orgView?.setLeftMargin(0)

        } else {
            if (!card.dept.isNullOrEmpty()) {
                line3?.setVisible()
            }
            jobView?.setVisible()

            if (type+1 in TYPES_9_10) {
                orgView?.setLeftMargin(toPx(4))
            }

            jobView?.text = line1
        }
        return this
    }

    fun bindUserName(userName: String?): CardViewHolder {
        card.userName = userName
        if(userName.isNullOrEmpty()) {
            nameView?.setGone()
        } else {
            nameView?.setVisible()
            nameView?.text = userName
        }
        return this
    }

    fun bindAddress(address: String?): CardViewHolder {
        // Like bindJob, only the first line is kept and stored; the title view, where one exists,
        // is shown or hidden with the address.
        val line1 = address                 //取第1行
            ?.substringBefore('\n')
        card.address = line1
        if(line1.isNullOrEmpty()) {
            addressTitleView?.setGone()
            addressView?.setGone()
        } else {
            addressTitleView?.setVisible()
            addressView?.setVisible()
            addressView?.text = "${labelPrefixes[addressView]}$line1"
        }
        return this
    }

    fun bindTel(tel: String?): CardViewHolder {
        card.tel = tel
        if(tel.isNullOrEmpty()) {
            telView?.setGone()
        } else {
            telView?.setVisible()
            telView?.text = "${labelPrefixes[telView]}$tel"
        }
        return this
    }

    fun bindMobile(mobile: String?): CardViewHolder {
        card.mobile = mobile
        if(mobile.isNullOrEmpty()) {
            mobileView?.setGone()
        } else {
            mobileView?.setVisible()
            mobileView?.text = "${labelPrefixes[mobileView]}$mobile"
        }
        return this
    }

    fun bindDept(dept: String?): CardViewHolder {
        val line1 = dept                    //取第1行
            ?.substringBefore('\n')
        // Stores the first line only; the separator appears only if a job is also set.
        card.dept = line1
        if(line1.isNullOrEmpty()) {
            orgView?.setGone()
            line3?.setGone()
        } else {
            if (!card.job.isNullOrEmpty()) {
                line3?.setVisible()
            }
            orgView?.setVisible()
            orgView?.text = line1
        }
        return this
    }

    fun bindPostCode(postCode: String?): CardViewHolder {
        card.postCode = postCode
        // Even styles 2..8 never show a postcode, even when one is given; the value is still
        // stored in the card.
        when (type + 1) {
            2, 4, 6, 8 -> {
                zipView?.setGone()
            }
            else -> {
                if(postCode.isNullOrEmpty()) {
                    zipView?.setGone()
                } else {
                    zipView?.setVisible()
                    zipView?.text = "${labelPrefixes[zipView]}$postCode"
                }
            }
        }
        return this
    }

    /**
     * Rounds to the nearest pixel, e.g. 30dp at density 2.75 is 82.5 + 0.5 = 83.0, which gives 83.
     * If no density can be read, it falls back to dpToPx.
     */
    fun toPx(dp: Int): Int {
        val density = itemView?.context?.resources?.displayMetrics?.density
        return if (density != null) {
            (dp * density + 0.5f).toInt()
        } else {
            dpToPx(dp)
        }
    }
}
