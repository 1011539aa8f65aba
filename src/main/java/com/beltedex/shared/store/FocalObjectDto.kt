package com.beltedex.shared.store

import com.beltedex.shared.model.FocalArtifact

/** The session store's name for the focal figure a segment or snapshot carries. */
typealias FocalObjectDto = FocalArtifact
