/*
 * A paged data block whose payload is a list of TopicsInfo entries.
 */
package com.zalrezo.gundam.model;

import java.util.List;

public class TopicsResultTotalInfo extends ResultForPageWrapperInfo<List<TopicsInfo>> {
}
