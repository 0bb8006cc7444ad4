/*
 * Supplies a paging data source for cards plus add and delete actions, whose results the reducers
 * copy into CardState.
 */
package com.selbelia.hrplus.user.businesscard.vm

import com.selbelia.hrplus.common.base.BaseViewModel
import com.selbelia.hrplus.common.widget.LoadContainer
import com.selbelia.hrplus.user.businesscard.bean.CardBean
import com.selbelia.hrplus.user.businesscard.bean.CardReq
import com.selbelia.hrplus.user.businesscard.repository.CardRepository

class CardViewModel  constructor(
  private val repository: CardRepository
): BaseViewModel<CardState>(CardState()) {

  val dsMyCard: LoadContainer.DataSource = object : LoadContainer.DataSource {
          override suspend fun loadData(
            pageIndex: Int,
            vararg params: Any?
          ): List<Any?>? {
            val list: MutableList<Any?> = ArrayList()
            // pageNum is pageIndex + 1, so index 0 requests page 1.
            val page = repository.loadPage(CardReq(pageNum = pageIndex + 1))
            // A null page or null list yields an empty list, not null.
            page?.list?.let { list.addAll(it) }
            return list
          }
        }

  fun addCard(bean: CardBean?) {
    // Yields true once addCard returns; the API's response is not inspected.
    then({ repository.addCard(bean);true }) {
      copy(addCard = it)
    }
  }

  fun deleteCard(code:String?){
    // Yields the deleted code, or an empty string when code is null.
    then({repository.deleteCard(code); code ?: "" }){
      copy(deleteCard = it)
    }
  }

}
