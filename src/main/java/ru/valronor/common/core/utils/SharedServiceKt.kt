package ru.valronor.common.core.utils
