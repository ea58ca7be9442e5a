package com.melvivel.d2d.console.module.impl;

class StartUpModuleImplClosure {}
