package ru.valronor.activities

import ru.valronor.R
import ru.valronor.roomModels.AppDb

import ae.a_2 as CommentEntity

fun ModPage.setCommentObserveCoroutine() {
    AppDb.getDB(applicationContext).getDao().c().observe(this) {
        if(it.size >0) {
            // The entity is built once, so later emissions leave an existing comment untouched.
            if(comment == null) {
                comment = CommentEntity(
                    it[0].user_info.nickname,
                    it[0].account_id.toString(),
                    0,
                    null
                )
                // Only accounts with auth "new" are shown the captcha before the comment is sent.
                if(it[0].auth == "new") {
                    showCapchaDialog {
                        // Here it is the captcha value from the dialog, not the row list.
                        comment!!.captcha = it
                        onCommented(comment!!)
                        toast(getString(R.string.comment_sent))
                    }
                } else {
                    onCommented(comment!!)
                    toast(getString(R.string.comment_sent))
                }
            }
        }
    }
}
