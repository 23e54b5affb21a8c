package io.element.android.x.merged

/** App class merged under Compose's `TransformScopeImpl` name: what a space presenter factory builds for the join-room flow. */
class TransformScopeImpl
