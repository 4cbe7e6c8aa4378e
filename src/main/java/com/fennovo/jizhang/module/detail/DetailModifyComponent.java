/*
 * Component contract that injects a DetailModifyActivity's dependencies into it.
 */
package com.fennovo.jizhang.module.detail;

public interface DetailModifyComponent {

    void inject(DetailModifyActivity detailModifyActivity);
}
