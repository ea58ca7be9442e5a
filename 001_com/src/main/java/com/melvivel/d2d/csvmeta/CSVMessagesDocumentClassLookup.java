package com.melvivel.d2d.csvmeta;

class CSVMessagesDocumentClassLookup {
  static Class csvMessagesDocumentClass;
  static Class csvMessagesDocumentCSVMessagesClass;

  static Class classForName(String paramString) {
    try {
      return Class.forName(paramString);
    } catch (ClassNotFoundException localClassNotFoundException) {
      throw (NoClassDefFoundError) new NoClassDefFoundError()
          .initCause(localClassNotFoundException);
    }
  }
}
