(function () {
  var baseUrl = '{base_url}';
  function absolute(src) {
    if (!src || /^(https?:|file:|data:)/.test(src)) { return src; }
    return baseUrl.replace(/\/$/, '') + '/' + src.replace(/^\//, '');
  }
  var galleries = document.getElementsByTagName('gallery');
  for (var g = 0; g < galleries.length; g++) {
    var imgs = galleries[g].getElementsByTagName('img');
    var items = [];
    for (var i = 0; i < imgs.length; i++) {
      items.push({
        url: absolute(imgs[i].getAttribute('src')),
        caption: imgs[i].getAttribute('alt') || '',
        title: imgs[i].getAttribute('title') || ''
      });
    }
    for (var j = 0; j < imgs.length; j++) {
      (function (position, list) {
        imgs[position].onclick = function () {
          if (window.AndroidGallery) { AndroidGallery.openPhotoGallery(JSON.stringify(list), position); }
        };
      })(j, items);
    }
  }
})();
