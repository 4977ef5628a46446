package com.zalrezo.gundam.loadstate;

import com.kaopu.core.basecontent.base.BaseActionbarActivity;

/**
 * A screen whose parts load their own data.
 */
public abstract class BaseLocalActionbarActivity extends BaseActionbarActivity {
}
