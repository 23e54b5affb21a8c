package io.element.android.libraries.slashcommands.impl

/** Runs the composer's slash commands. */
class DefaultSlashCommandService
