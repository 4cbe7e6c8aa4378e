/*
 * Callbacks for a template picker: a picked item or cancellation.
 */
package com.fennovo.jizhang.ledger.template;

public interface TemplateCallback {

    void onTemplatePicked(LedgerTemplateItem item);

    void onCancelClick();
}
