/*
 * Empty abstract base that adds nothing to the action-bar activity it extends.
 */
package com.zalrezo.gundam.loadstate;

import com.kaopu.core.basecontent.base.BaseActionbarActivity;

public abstract class BaseLocalActionbarActivity extends BaseActionbarActivity {
}
