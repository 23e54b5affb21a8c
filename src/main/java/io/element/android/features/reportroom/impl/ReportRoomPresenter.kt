package io.element.android.features.reportroom.impl

class ReportRoomPresenter

