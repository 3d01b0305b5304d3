/*
 * Builds one of six object graphs on each get call, picked by kind. One of three constructors
 * fills the seven provider slots; get reads them in a fixed slot order, either calling get on a
 * provider or reading instance directly where the slot must be an InstanceHolder, then passes the
 * values to a constructor or fills a FeatureRegistry. Each call creates a new top-level object,
 * while whether its dependencies are new depends on the providers.
 */
package unnamed;

public final class DependencyProvider implements ComponentFactory {
   /**
    * Fixed at construction; values 0 to 4 select explicit cases and every other value, such as the
    * 5 set by the first constructor, takes the default branch.
    */
   public final int kind;
   public final InstanceProvider extraProvider;
   public final InstanceProvider firstProvider;
   public final InstanceProvider secondProvider;
   public final InstanceProvider thirdProvider;
   public final InstanceProvider fourthProvider;
   public final InstanceProvider fifthProvider;
   public final InstanceProvider sixthProvider;

   /**
    * Sets kind 5, so get takes the default branch, which reads extraProvider.instance; that is why
    * this parameter is typed InstanceHolder.
    */
   public DependencyProvider(InstanceProvider firstProvider, InstanceProvider secondProvider, InstanceProvider thirdProvider, InstanceProvider fourthProvider, InstanceProvider fifthProvider, InstanceHolder extraProvider, InstanceProvider sixthProvider) {
      this.kind = 5;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
      this.fourthProvider = fourthProvider;
      this.fifthProvider = fifthProvider;
      this.extraProvider = extraProvider;
      this.sixthProvider = sixthProvider;
   }

   @Override
   public final Object get() {
      switch(this.kind) {
      case 0: {
         // All seven values are fetched before any null check, so every provider runs even when a
         // later value turns out to be null.
         FeatureEntry entry1 = (FeatureEntry)this.firstProvider.get();
         FeatureEntry entry2 = (FeatureEntry)this.secondProvider.get();
         FeatureEntry entry3 = (FeatureEntry)this.thirdProvider.get();
         FeatureEntry entry4 = (FeatureEntry)this.fourthProvider.get();
         FeatureEntry entry5 = (FeatureEntry)this.fifthProvider.get();
         LoginProfileLoader profileLoader = (LoginProfileLoader)this.sixthProvider.get();
         // Requires extraProvider to be an InstanceHolder; with kind 0 from the general
         // constructor, any other provider type throws ClassCastException here.
         BrushSpec brushSpec = (BrushSpec)((InstanceHolder)this.extraProvider).instance;
         // Each getClass call throws NullPointerException on a null value, so the registry is
         // never built with a missing field.
         entry1.getClass();
         entry2.getClass();
         entry3.getClass();
         entry4.getClass();
         entry5.getClass();
         profileLoader.getClass();
         brushSpec.getClass();
         FeatureRegistry registry = new FeatureRegistry();
         registry.firstEntry = entry1;
         registry.secondEntry = entry2;
         registry.thirdEntry = entry3;
         registry.fourthEntry = entry4;
         registry.fifthEntry = entry5;
         registry.profileLoader = profileLoader;
         registry.brushSpec = brushSpec;
         return registry;
      }
      case 1: {
         // Reads all seven slots as InstanceHolder; the third constructor guarantees this, while
         // the general constructor with kind 1 must be given holders too.
         BrushSpec first = (BrushSpec)((InstanceHolder)this.extraProvider).instance;
         BrushSpec second = (BrushSpec)((InstanceHolder)this.firstProvider).instance;
         // A new Settings2 is created on every call rather than taken from a provider.
         Settings2 settings = new Settings2();
         BrushSpec third = (BrushSpec)((InstanceHolder)this.secondProvider).instance;
         RemoteDataSource remoteDataSource = (RemoteDataSource)((InstanceHolder)this.thirdProvider).instance;
         BrushSpec fourth = (BrushSpec)((InstanceHolder)this.fourthProvider).instance;
         BrushSpec fifth = (BrushSpec)((InstanceHolder)this.fifthProvider).instance;
         BrushSpec sixth = (BrushSpec)((InstanceHolder)this.sixthProvider).instance;
         // Argument order mixes slots: extra, first, the new settings, second, third, fourth,
         // fifth, then sixth.
         return new ProfileHost(first, second, settings, third, remoteDataSource, fourth, fifth, sixth);
      }
      case 2: {
         // Cases 2 to 4 call get on all seven providers in slot order, first to sixth and then
         // extra, and pass the values in that same order.
         PaymentContext paymentContext = (PaymentContext)this.firstProvider.get();
         DeeplinkParser deeplinkParser = (DeeplinkParser)this.secondProvider.get();
         PaymentLauncher paymentLauncher = (PaymentLauncher)this.thirdProvider.get();
         PaymentRepository paymentRepository = (PaymentRepository)this.fourthProvider.get();
         PaymentHistory paymentHistory = (PaymentHistory)this.fifthProvider.get();
         PaymentAnalytics paymentAnalytics = (PaymentAnalytics)this.sixthProvider.get();
         AppLoggerFactory loggerFactory = (AppLoggerFactory)this.extraProvider.get();
         return new PayDeeplinkResolver(paymentContext, deeplinkParser, paymentLauncher, paymentRepository, paymentHistory, paymentAnalytics, loggerFactory);
      }
      case 3: {
         CardRepository cardRepository = (CardRepository)this.firstProvider.get();
         ResourceStrings resourceStrings = (ResourceStrings)this.secondProvider.get();
         AccountStore accountStore = (AccountStore)this.thirdProvider.get();
         PaymentContext paymentContext = (PaymentContext)this.fourthProvider.get();
         CardSelectionViewModel cardSelectionViewModel = (CardSelectionViewModel)this.fifthProvider.get();
         AppLoggerFactory loggerFactory = (AppLoggerFactory)this.sixthProvider.get();
         CardFormatter cardFormatter = (CardFormatter)this.extraProvider.get();
         return new CardSelectionController(cardRepository, resourceStrings, accountStore, paymentContext, cardSelectionViewModel, loggerFactory, cardFormatter);
      }
      case 4: {
         PaymentApi paymentApi = (PaymentApi)this.firstProvider.get();
         DispatcherProvider dispatcherProvider = (DispatcherProvider)this.secondProvider.get();
         InvoiceDetailsRepository invoiceDetailsRepository = (InvoiceDetailsRepository)this.thirdProvider.get();
         AccountStore accountStore = (AccountStore)this.fourthProvider.get();
         InvoiceMapper invoiceMapper = (InvoiceMapper)this.fifthProvider.get();
         PaymentAnalytics paymentAnalytics = (PaymentAnalytics)this.sixthProvider.get();
         InvoiceAnalytics invoiceAnalytics = (InvoiceAnalytics)this.extraProvider.get();
         return new InvoiceDetailsController(paymentApi, dispatcherProvider, invoiceDetailsRepository, accountStore, invoiceMapper, paymentAnalytics, invoiceAnalytics);
      }
      // Unlike cases 2 to 4, extra is read before sixth and as an InstanceHolder, and tokenConfig
      // comes before the logger factory in the constructor call.
      default: {
         TokenStore tokenStore = (TokenStore)this.firstProvider.get();
         TokenWatcher tokenWatcher = (TokenWatcher)this.secondProvider.get();
         SessionStore sessionStore = (SessionStore)this.thirdProvider.get();
         DeviceInfoSource deviceInfoSource = (DeviceInfoSource)this.fourthProvider.get();
         TokenRefresher tokenRefresher = (TokenRefresher)this.fifthProvider.get();
         TokenConfig tokenConfig = (TokenConfig)((InstanceHolder)this.extraProvider).instance;
         AppLoggerFactory loggerFactory = (AppLoggerFactory)this.sixthProvider.get();
         return new TokenController(tokenStore, tokenWatcher, sessionStore, deviceInfoSource, tokenRefresher, tokenConfig, loggerFactory);
      }
      }
   }

   /**
    * General form taking any kind; here sixthProvider comes before extraProvider, while the first
    * constructor takes extraProvider before sixthProvider.
    */
   public DependencyProvider(InstanceProvider firstProvider, InstanceProvider secondProvider, InstanceProvider thirdProvider, InstanceProvider fourthProvider, InstanceProvider fifthProvider, InstanceProvider sixthProvider, InstanceProvider extraProvider, int kind) {
      this.kind = kind;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
      this.fourthProvider = fourthProvider;
      this.fifthProvider = fifthProvider;
      this.sixthProvider = sixthProvider;
      this.extraProvider = extraProvider;
   }

   /**
    * Sets kind 1 and takes extraProvider first; every argument is an InstanceHolder, matching the
    * casts in case 1.
    */
   public DependencyProvider(InstanceHolder extraProvider, InstanceHolder firstProvider, InstanceHolder secondProvider, InstanceHolder thirdProvider, InstanceHolder fourthProvider, InstanceHolder fifthProvider, InstanceHolder sixthProvider) {
      this.kind = 1;
      this.extraProvider = extraProvider;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
      this.fourthProvider = fourthProvider;
      this.fifthProvider = fifthProvider;
      this.sixthProvider = sixthProvider;
   }
}
