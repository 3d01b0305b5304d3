/*
 * Handles a legal-screen action chosen by type: 0 reloads the view model, 1 reloads only when the
 * status check fails, and any other value emits the link for the current document kind.
 */
package unnamed

suspend inline fun LegalLinkLambda(
    type: Int,
    viewModel: LegalViewModel,
) {
    when (type) {
        0 -> {
            viewModel.reload()
        }

        1 -> {
            // A reload happens only when check() returns false.
            val checked = viewModel.statusSource.check()
            if (!checked) {
                viewModel.reload()
            }
        }

        else -> {
            val kind = viewModel.uiState.documentKind.value
            val url = when (kind) {
                null -> null
                LegalDocumentKind.CARD_CONDITIONS -> "https://money.mail.ru/img/cards_conditions.pdf"
                LegalDocumentKind.STORE_OFFER -> "https://help.rustore.ru/rustore/legal_info/offers"
                LegalDocumentKind.STORE_SUBSCRIPTION_OFFER -> "https://help.rustore.ru/rustore/legal_info/offers"
                LegalDocumentKind.FREE -> null
                LegalDocumentKind.PROMO -> null
                LegalDocumentKind.NONE -> null
            }
            // A null kind, and kinds mapped to null, emit nothing.
            if (url != null) {
                viewModel.openUrlEvents.emit(url)
            }
        }
    }
}
